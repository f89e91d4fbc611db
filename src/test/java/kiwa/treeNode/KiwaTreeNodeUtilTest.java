/*
 * Checks that KiwaTreeNodeUtil turns a KiwaTreeNode hierarchy into DefaultMutableTreeNode objects,
 * and that it expands or collapses every path of a JTree built on the result. The test Node's
 * buildTreeNode calls back into KiwaTreeNodeUtil.buildTreeNode, so the build recurses through each
 * child's own override, and a child can drop itself by returning null.
 */
package kiwa.treeNode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import kiwa.OnEdt;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(OnEdt.class)
class KiwaTreeNodeUtilTest {

    static class Node implements KiwaTreeNode {
        String name;
        ArrayList<KiwaTreeNode> children;

        Node(String name, KiwaTreeNode... children) {
            this.name = name;
            // getChildNodes must return an ArrayList, and Arrays.asList gives a fixed-size List of
            // another class, so the varargs are copied into a new ArrayList.
            this.children = new ArrayList<KiwaTreeNode>(Arrays.asList(children));
        }

        public DefaultMutableTreeNode buildTreeNode(int option) {
            // Only with option 1 does a node named "hidden…" return null, which the builder is
            // expected to leave out; any other option builds it normally.
            return option == 1 && name.startsWith("hidden") ? null : KiwaTreeNodeUtil.buildTreeNode(this, option);
        }

        public boolean hasChildren(int option) {
            return !children.isEmpty();
        }

        public ArrayList<KiwaTreeNode> getChildNodes(int option) {
            return children;
        }

        public Boolean isEnabled() {
            return true;
        }

        public String toString() {
            return name;
        }
    }

    @Test
    void buildsTreeAndExpandsOrCollapsesEveryPath() {
        Node root = new Node("root", new Node("a", new Node("a1", new Node("a11"))), new Node("hidden"), new Node("b"));
        DefaultMutableTreeNode tree = KiwaTreeNodeUtil.buildTreeNode(root, 1);
        // Under option 1 the "hidden" child is left out, so only a and b remain: 2 children,
        // against 3 under option 0 below.
        assertEquals(2, tree.getChildCount());
        DefaultMutableTreeNode a1 = (DefaultMutableTreeNode) tree.getChildAt(0).getChildAt(0);
        // Depth-first rendering shows that child order is kept, the nested a1/a11 chain is built,
        // and "hidden" is absent.
        assertEquals("root/a/a1/a11/b", render(tree));
        assertEquals(3, KiwaTreeNodeUtil.buildTreeNode(root, 0).getChildCount());
        assertNull(KiwaTreeNodeUtil.buildTreeNode(null, 0));

        JTree view = new JTree(tree);
        // a1 has a child, so it can be expanded, and it sits two levels below the root, which
        // makes expandAll reach beyond the first level.
        TreePath deep = new TreePath(a1.getPath());
        KiwaTreeNodeUtil.expandAll(view);
        assertTrue(view.isExpanded(deep));
        KiwaTreeNodeUtil.collapseAll(view);
        assertFalse(view.isExpanded(deep));
        // Row 0 is the root, so collapseAll is expected to collapse the root as well.
        assertFalse(view.isExpanded(0));
    }

    /**
     * Prints the node's user object and then each child's rendering after a '/', in preorder; a
     * leaf gives just its name.
     */
    String render(DefaultMutableTreeNode n) {
        StringBuilder b = new StringBuilder(n.getUserObject().toString());
        for (int i = 0; i < n.getChildCount(); i++)
            b.append('/').append(render((DefaultMutableTreeNode) n.getChildAt(i)));
        return b.toString();
    }
}
