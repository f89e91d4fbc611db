/*
 * Builds a Swing tree from KiwaTreeNode objects and expands or collapses a whole JTree. Building
 * wraps each node as the user object of a DefaultMutableTreeNode and asks each child to build its
 * own subtree with the same option. Expansion walks every path depth first from the model root.
 */
package kiwa.treeNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class KiwaTreeNodeUtil {
	public static DefaultMutableTreeNode buildTreeNode(KiwaTreeNode rootNode, int option) {
		// A null root yields null rather than an empty node.
		if(rootNode==null) return null;
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(rootNode);
		if(rootNode.hasChildren(option)) {
			ArrayList<KiwaTreeNode> children = rootNode.getChildNodes(option);
			if(children!=null) {
				Iterator<KiwaTreeNode> i = children.iterator();
				while(i.hasNext()) {
					// Recursion goes through each child's own buildTreeNode, so a child may build
					// its subtree its own way; null results are left out.
					DefaultMutableTreeNode n = i.next().buildTreeNode(option);
					if(n != null)
						node.add(n);
				}
			}
		}
		return node;
	}
	
	public static void expandAll(final JTree view) {
		if(view == null) return;
		// The model root must be a TreeNode for this cast to succeed.
		TreeNode root = (TreeNode)view.getModel().getRoot();
		expandAll(view, new TreePath(root), true);
	}
 
	public static void collapseAll(final JTree view) {
		if(view == null) return;
		TreeNode root = (TreeNode)view.getModel().getRoot();
		expandAll(view, new TreePath(root), false);
	}
 
	protected static void expandAll(final JTree view, final TreePath parent, final boolean expand) {
		// Traverse children
		TreeNode node = (TreeNode)parent.getLastPathComponent();
		if(node.getChildCount() >= 0) {
			Enumeration e = node.children();
			while(e.hasMoreElements()) {
				TreeNode n = (TreeNode)e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				// Each child's whole subtree is handled before this parent path.
				expandAll(view, path, expand);
			}
		}
 
		// Expansion or collapse must be done bottom-up
		if(expand) view.expandPath(parent);
		else view.collapsePath(parent);
		}
}
