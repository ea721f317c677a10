/*
 * Keeps one lazily created instance whose mutable callback field holds a handler for payment
 * responses; Factory builds that instance on first access to lazyInstance.
 */
package app.media;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WxPayCallbacks {
    public static final Lazy<WxPayCallbacks> lazyInstance = LazyKt.lazy(Factory.instance);
    /**
     * Null until a caller assigns it; the instance itself never sets it.
     */
    public Function1<? super BaseResp, Unit> callback = null;

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory instance = new Factory();

        public Factory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new WxPayCallbacks();
        }
    }
}
