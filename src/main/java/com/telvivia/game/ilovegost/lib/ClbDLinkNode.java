/*
 * List node holding one value plus links to its neighbours. It splices itself in or out by
 * updating those neighbours' pointers.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbDLinkNode {

    public ClbDLinkNode m_next;
    public ClbDLinkNode m_pre;
    public Object m_data;

    /**
     * Joins the neighbours to each other but leaves this node's own links unchanged.
     */
    public void DeLink() {
        if (m_pre != null) {
            m_pre.m_next = m_next;
        }

        if (m_next != null) {
            m_next.m_pre = m_pre;
        }
    }

    /**
     * The new node takes over this node's old successor. That successor's back link is updated
     * when it exists.
     */
    public void InsertAfter(Object value) {

        ClbDLinkNode newNode = new ClbDLinkNode();
        newNode.m_data = value;

        newNode.m_next = m_next;
        newNode.m_pre = this;

        if (m_next != null) {
            m_next.m_pre = newNode;
        }

        this.m_next = newNode;

    }

    public void InsertBefore(Object value) {
        ClbDLinkNode newNode = new ClbDLinkNode();
        newNode.m_data = value;

        newNode.m_next = this;
        newNode.m_pre = m_pre;

        if (m_pre != null) {
            m_pre.m_next = newNode;
        }

        this.m_pre = newNode;
    }
}
