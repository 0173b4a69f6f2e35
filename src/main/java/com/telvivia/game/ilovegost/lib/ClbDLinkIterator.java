/*
 * Cursor over a ClbDLink that walks nodes in either direction. A null node means it has stepped
 * off either end.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbDLinkIterator {

    public ClbDLink m_list;
    public ClbDLinkNode m_node;

    public ClbDLinkIterator(ClbDLink list) {
        m_list = list;
        m_node = list.m_head;
    }

    public ClbDLinkIterator(ClbDLink list, ClbDLinkNode node) {
        m_list = list;
        m_node = node;
    }	

    public void Start() {
        if (m_list != null) {
            m_node = m_list.m_head;
        }
    }

    public void End() {
        if (m_list != null) {
            m_node = m_list.m_tail;
        }
    }

    public void Forth() {
        if (m_node != null) {
            m_node = m_node.m_next;
        }
    }

    public void Back() {
        if (m_node != null) {
            m_node = m_node.m_pre;
        }
    }

    public ClbDLinkNode GetNode() {
        return m_node;
    }

    /**
     * Throws NullPointerException when the iterator is past either end, so check Valid() first.
     */
    public Object GetItem() {
        return m_node.m_data;
    }

    public boolean Valid() {
        return m_node != null;
    }

    /**
     * True only when both iterators are on the same list and at the same node.
     */
    public boolean CompareIterToIter(ClbDLinkIterator n) {
        return m_list == n.m_list && m_node == n.m_node;
    }
}
