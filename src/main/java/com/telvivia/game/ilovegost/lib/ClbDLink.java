/*
 * Doubly linked list that counts its nodes and keeps pointers to both ends. ClbDLinkNode splices
 * the neighbour links, while this class keeps m_head, m_tail and m_count correct. Iterators let
 * callers insert or remove at any position.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbDLink {

    public int m_count;
    public ClbDLinkNode m_head;
    public ClbDLinkNode m_tail;

    /**
     * On an empty list, one node becomes both head and tail. Otherwise a node is spliced after the
     * tail and the tail moves to it.
     */
    public void Append(Object value) {
        if (m_head == null) {
            m_tail = m_head = new ClbDLinkNode();
            m_head.m_data = value;
            m_head.m_next = null;
            m_head.m_pre = null;

        } else {

            m_tail.InsertAfter(value);
            m_tail = m_tail.m_next;
        }
        m_count++;
    }

    public void Prepend(Object value) {
        if (m_head == null) {
            m_tail = m_head = new ClbDLinkNode();
            m_head.m_data = value;
            m_head.m_next = null;
            m_head.m_pre = null;
        } else {
            m_head.InsertBefore(value);
            m_head = m_head.m_pre;
        }
        m_count++;
    }

    /**
     * Does nothing on an empty list. Removing the only node also clears the tail. The removed
     * node's own m_next is left as it was.
     */
    public void RemoveHead() {
        ClbDLinkNode node = m_head;

        if (m_head != null) {
            ClbDLinkNode next = node.m_next;

            m_head = null;
            m_head = next;

            if (m_head == null) {
                m_tail = null;
            } else {

                m_head.m_pre = null;
            }
            m_count--;
        }

    }

    public void RemoveTail() {
        ClbDLinkNode node = m_tail;
        if (m_tail != null) {

            ClbDLinkNode prev = node.m_pre;
            m_tail = null;
            m_tail = prev;

            if (m_tail == null) {
                m_head = null;
            } else {
                m_tail.m_next = null;
            }
            m_count--;
        }
    }

    /**
     * An iterator past the end has a null node, and inserting there appends. Inserting after the
     * tail moves the tail forward.
     */
    public void InsertAfter(ClbDLinkIterator iterator, Object value) {
        if (iterator.m_node != null) {
            iterator.m_node.InsertAfter(value);
            if (iterator.m_node == m_tail) {
                m_tail = m_tail.m_next;
            }
            m_count++;
        } else {
            Append(value);
        }
    }

    public void InsertBefore(ClbDLinkIterator iterator, Object value) {
        if (iterator.m_node != null) {
            iterator.m_node.InsertBefore(value);

            if (iterator.m_node == m_head) {
                m_head = m_head.m_pre;
            }
            m_count++;
        } else {
            Prepend(value);
        }
    }

    /**
     * The iterator moves to the next node before the node is unlinked, so it remains usable for
     * the rest of a removal loop. When the last node goes, the head becomes null and the tail is
     * cleared to match.
     */
    public void Remove(ClbDLinkIterator iterator) {
        if (iterator.m_node == null) {

            return;
        }

        ClbDLinkNode node = iterator.m_node;

        if (iterator.m_node == m_head) {
            m_head = m_head.m_next;
        } else if (iterator.m_node == m_tail) {
            m_tail = m_tail.m_pre;
        }

        iterator.Forth();

        node.DeLink();

        if (m_head == null) {
            m_tail = null;
        }
        m_count--;
    }

    public ClbDLinkIterator GetIterator() {
        return new ClbDLinkIterator(this, m_head);
    }
}
