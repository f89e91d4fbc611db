/*
 * Source for Swing tree nodes: each node builds itself and lists its children for a caller-chosen
 * option.
 */
package kiwa.treeNode;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

public interface KiwaTreeNode {
	public DefaultMutableTreeNode buildTreeNode(int option);
	public boolean hasChildren(int option);
	public ArrayList<KiwaTreeNode> getChildNodes(int option);
	public Boolean isEnabled();
}
