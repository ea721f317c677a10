package com.cmcm.support.base;

import java.util.LinkedList;

/**
 * A queue with one consumer thread. The thread is started by the first product, hands products
 * to the callback in order, and ends after waiting mWaitTime ms without a new product; the next
 * product starts a new one.
 */
public class AsyncConsumerTask<T> {

    public interface ConsumerCallback<T> {
        void consumeProduct(T aData);
    }

    public static class Builder<T> {
        private int mWaitTime = 0;
        private ConsumerCallback<T> mCallback = null;

        public Builder<T> waitTime(int aWaitTime) {
            mWaitTime = aWaitTime;
            return this;
        }

        public Builder<T> callback(ConsumerCallback<T> aCallback) {
            mCallback = aCallback;
            return this;
        }

        public AsyncConsumerTask<T> build() {
            return new AsyncConsumerTask<T>(mWaitTime, mCallback);
        }
    }

    private final int mWaitTime;
    private final ConsumerCallback<T> mCallback;
    /**
     * Also the lock for mThread; both are only touched inside synchronized (mProducts).
     */
    private final LinkedList<T> mProducts = new LinkedList<T>();
    private Thread mThread = null;

    private AsyncConsumerTask(int aWaitTime, ConsumerCallback<T> aCallback) {
        mWaitTime = aWaitTime;
        mCallback = aCallback;
    }

    public void addProduct(T aData) {
        synchronized (mProducts) {
            mProducts.addLast(aData);
            if (mThread == null) {
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        consume();
                    }
                }, "AsyncConsumerTask");
                mThread.start();
            } else {
                // Only a running thread needs waking; a thread busy in the callback finds the
                // product on its next pass.
                mProducts.notifyAll();
            }
        }
    }

    private void consume() {
        while (true) {
            T product;
            synchronized (mProducts) {
                if (mProducts.isEmpty()) {
                    try {
                        // wait(0) would block with no timeout, so at least 1 ms is used and an
                        // idle thread always ends.
                        mProducts.wait(Math.max(mWaitTime, 1));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                // Checked again after waking, because a notify, timeout or interrupt can each end
                // the wait.
                if (mProducts.isEmpty()) {
                    // Cleared under the lock, so a product added from now on starts a new thread.
                    mThread = null;
                    return;
                }
                product = mProducts.removeFirst();
            }
            // The callback runs outside the lock, so addProduct is not blocked while a product is
            // consumed.
            if (mCallback != null) {
                try {
                    mCallback.consumeProduct(product);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
