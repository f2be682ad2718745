/*
 * Keeps a FIFO queue as a singly linked list of Node objects, where each node's own
 * AtomicReference value points to the next node. Head points at a sentinel whose successor holds
 * the next value. offer appends at the tail, and poll moves the head forward and clears the value
 * it consumed.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

// Linked queue: producers swap the tail, a single consumer advances the head.
public final class LinkedSimpleQueue<T> implements SimpleQueue<T> {
    public final AtomicReference<Node<T>> tail = new AtomicReference();
    public final AtomicReference<Node<T>> head = new AtomicReference();

    public static final class Node<E> extends AtomicReference<Node<E>> {
        public static final long serialVersionUID = 2404266111789071508L;
        public E value;

        public Node() {
        }

        public Node(E e) {
            this.value = e;
        }
    }

    @Override
    public void clear() {
        do {
        } while (poll() != null && !isEmpty());
    }

    @Override
    public boolean isEmpty() {
        // Head and tail are the same node only when no element is linked or pending.
        return head.get() == tail.get();
    }

    @Override
    public boolean offer(T t) {
        if (t != null) {
            Node node = new Node(t);
            ((Node) this.tail.getAndSet(node)).lazySet(node);
            return true;
        }
        throw new NullPointerException("Null is not a valid element");
    }

    @Override
    public T poll() {
        Node node;
        AtomicReference atomicReference = this.head;
        Node headNode = (Node) atomicReference.get();
        Node nextNode = (Node) headNode.get();
        Object value;
        if (nextNode != null) {
            value = nextNode.value;
            // The value is cleared because this node becomes the new sentinel and should no longer
            // hold the element.
            nextNode.value = null;
            this.head.lazySet(nextNode);
            return (T) value;
        } else if (headNode == this.tail.get()) {
            return null;
        } else {
            // A producer has swapped the tail but not linked the node yet.
            do {
                node = (Node) headNode.get();
            } while (node == null);
            value = node.value;
            node.value = null;
            this.head.lazySet(node);
            return (T) value;
        }
    }

    public LinkedSimpleQueue() {
        Node node = new Node();
        this.head.lazySet(node);
        this.tail.getAndSet(node);
    }
}
