/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a result that is not
 * one fails with ClassCastException when invoke runs.
 */
package com.miravia.aiasst.vip;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProducer extends Lambda implements Function0 {
    public ViewModelOwnerProducer(FragmentOwnerProducer producer) {
        super(0);
        this.producer = producer;
    }

    public final Function0 producer;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
