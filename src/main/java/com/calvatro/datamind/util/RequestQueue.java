package com.calvatro.datamind.util;

import java.util.LinkedList;

/**
 * enQueue and dequeue take the same lock, so adding and removing from different threads is guarded.
 */
public class RequestQueue<T> {
    private LinkedList<T> queue;
    /**
     * The lock is static, so all queue instances share one lock.
     */
    private static final byte[] mLock = new byte[0];
    public RequestQueue() {
        queue = new LinkedList<T>();
    }

    public void enQueue(T element) {
        synchronized (mLock) {
            queue.addLast(element);
        }
    }

    public T dequeue() {
        synchronized (mLock) {
            // getFirst throws NoSuchElementException when the queue is empty.
            T firstElement = queue.getFirst();
            queue.removeFirst();
            return firstElement;
        }
    }
}
