package app.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.ChatRole;
import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.view.ChatHeadBehavior;
import com.miravia.aiasst.view.LoadStateView;
import com.miravia.aiasst.view.SmoothScrollTopLinearLayoutManager;

import app.databinding.MainPageBinding;
import app.login.LoginEditorActionListener;
import app.main.tasks.ChatUIData;
import app.media.KeyboardAdjustResizer;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.ui.helper.FadeRunnable;
import app.ui.helper.KeyboardHelper;
import app.ui.util.ImageHeightClamp;
import app.ui.util.MeasuredHeightListener;
import app.ui.util.NavigationUtilsKt;
import app.ui.util.ScrollPositionInfo;
import app.ui.util.ScrollPositionSaver;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.PlaybackException;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * 应用主页Fragment，封装UI展示、视频播放、聊天消息加载、键盘输入等核心业务
 */
public final class MainHomeFragment extends BaseHiltChatFragment<MainPageBinding> {

    /**
     * Index constant that the nested lambdas read before reaching into the fragment; it has no
     * effect on their results.
     */
    public static final int DEFAULT_INDEX = 0;

    // 标记显示聊天类型菜单的请求是否被推迟
    public boolean scrollPending;
    // 与根布局绑定的状态监听器，playing 为 true 时收起头部
    public KeyboardAdjustResizer autoPlayer;
    // 延迟执行角色动画的临时变量，用于缓存待执行的角色信息
    public ChatRole pendingRole;
    // 传给头部高度计算的初始偏移
    public int initialOffset;
    // 头部偏移量，提供给头部行为控制器；playing 为 true 时不生效
    public int scrollOffset;
    // 聊天头部布局的行为控制器，处理头部滑动折叠逻辑
    public ChatHeadBehavior chatHeadBehavior;
    // getTabId 返回的值
    public final int tabId;
    // 视图模型（ViewModel）延迟初始化，绑定到MainViewModel
    public final ViewModelLazy viewModel$delegate;
    // 延迟初始化保存滚动位置的信息对象，用于恢复滚动位置
    public final Lazy savePositionInfo$delegate;
    // 聊天消息列表适配器 延迟初始化
    public final Lazy adapter$delegate;
    // ExoPlayer播放器 延迟初始化
    public final Lazy player$delegate;
    // The player listener of the current view; removed with the view
    public Player.Listener playerListener;
    // 延迟初始化头像尺寸的像素值，通过dp转px获得
    public final Lazy avatarSizePx$delegate;

    /**
     * 根据当前状态收起头部，或在列表布局完成后重新计算头部高度
     */
    public static final void updateHeaderOffset(MainHomeFragment fragment) {
        // While the auto player reports playing as true, the header is collapsed without
        // animation. Otherwise the header height is recomputed from the avatar size.
        KeyboardAdjustResizer player = fragment.autoPlayer;
        if (player != null ? Intrinsics.areEqual(player.getKeyboardVisible(), Boolean.TRUE) : false) {
            fragment.getBinding().appBarLayout.setExpanded(false, false);
        } else {
            AppBarLayout layout = fragment.getBinding().appBarLayout;
            RecyclerView view = fragment.getBinding().recyclerView;
            int initialOffset = fragment.initialOffset;
            int avatarSize = ((Number) fragment.avatarSizePx$delegate.getValue()).intValue();
            // This lookup is needed only for the dimension read on the next line, where the title
            // height is taken from resources.
            Lazy<com.mivavik.fast.core.FastCore> coreLazy = com.mivavik.fast.core.FastCore.instance;
            int titleHeight = (int) com.mivavik.fast.core.FastCore.Companion.getContext().getResources()
                    .getDimension(R.dimen.title_height);
            ScrollOffsetListener scrollOffsetListener = new ScrollOffsetListener(fragment);
            Lazy lazy = NavigationUtilsKt.fastGson$delegate;
            View childAt = layout.getChildAt(0);
            // A zero avatar size means there is nothing to collapse, so the bar stays expanded and
            // shrinks to the title height.
            if (avatarSize == 0) {
                layout.setExpanded(true, false);
                childAt.setMinimumHeight(titleHeight);
            }
            // The clamp reports through ScrollOffsetListener, which turns the measured height into
            // the scrollOffset the behavior reads.
            ImageHeightClamp clamp = new ImageHeightClamp(initialOffset, avatarSize, titleHeight, childAt, scrollOffsetListener);
            // Measuring waits for the next global layout, so the list height is known before the
            // header is clamped.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new MeasuredHeightListener(view, clamp));
            view.requestLayout();
        }
    }

    /**
     * Pauses the auto player when this lifecycle callback fires, then sets the inherited D flag.
     */
    @Override
    public final void onPause() {
        KeyboardAdjustResizer aVar = this.autoPlayer;
        if (aVar != null) {
            aVar.removeLayoutListener();
        }
        super.onPause();
    }

    /**
     * A role cached by updateAvatarMovie is played only if it is still the current chat role once
     * the page resumes. Either way the cache is cleared, so a stale role never plays later.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ChatRole chatRoleElvis = this.pendingRole;
        if (chatRoleElvis != null) {
            Integer num = chatRoleElvis.getId();
            ChatUIData chatUIData = (ChatUIData) getViewModel().chatState.getValue();
            ChatRole chatRole;
            Integer currentId;
            if (chatUIData != null && (chatRole = chatUIData.chatRole) != null) {
                currentId = chatRole.getId();
            } else {
                currentId = null;
            }
            // Both ids can be null, and areEqual treats two nulls as equal, so a role without an
            // id still matches a chat state without a role id.
            if (Intrinsics.areEqual(num, currentId)) {
                ChatRole chatRole3 = this.pendingRole;
                Intrinsics.checkNotNull(chatRole3);
                updateAvatarMovie(chatRole3);
            }
            this.pendingRole = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        View root = getBinding().getRoot();
        KeyboardHeightLambda heightProvider = new KeyboardHeightLambda(this);

        // 高度大于0时收起头部，否则重新计算头部偏移
        final class HeightChangedLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                int intValue = ((Number) o1).intValue();
                MainHomeFragment fragment = MainHomeFragment.this;
                if (intValue > 0) {
                    access$getBinding(fragment).appBarLayout.setExpanded(false, false);
                } else {
                    updateHeaderOffset(fragment);
                }
                return Unit.INSTANCE;
            }

            public HeightChangedLambda() {
                super(1);
            }
        }
        HeightChangedLambda heightChanged = new HeightChangedLambda();
        (autoPlayer = new KeyboardAdjustResizer(activity, lifecycleScope, root, root, 2, heightProvider, heightChanged)).addLayoutListener();
        // The load-state view observes the role flow only while no role list is loaded yet. This
        // avoids showing a loading state again when the view is recreated.
        if (getViewModel().roleList.getValue() == null) {
            LoadStateView loadStateView = getBinding().loadStateView;
            kotlinx.coroutines.flow.Flow roleFlow = getViewModel().chatRoleFlow;
            int defaultState = LoadStateView.FLAG_NONE;
            loadStateView.observeDataFlow(this, roleFlow, null);
        }
        MainPageBinding binding1 = getBinding();
        ChatHeadClickListener clickListener = new ChatHeadClickListener(this, 0);
        binding1.firstView.setOnClickListener(clickListener);
        MainPageBinding binding2 = getBinding();
        ChatActionClickListener actionClickListener = new ChatActionClickListener(this, 0);
        binding2.imageView.setOnClickListener(actionClickListener);
        MainPageBinding binding3 = getBinding();
        ChatHeadClickListener clickListener1 = new ChatHeadClickListener(this, 1);
        binding3.imageView3.setOnClickListener(clickListener1);
        MainPageBinding binding4 = getBinding();
        ChatHeadRunnable chatHeadRunnable = new ChatHeadRunnable(this, 0);
        // The chat head runnable is posted so it runs after the coordinator layout has been laid
        // out.
        binding4.coordinatorLayout.post(chatHeadRunnable);
        ViewGroup.LayoutParams layoutParams = getBinding().appBarLayout.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParams2 = layoutParams instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) layoutParams : null;
        CoordinatorLayout.Behavior behavior0 = layoutParams2 != null ? layoutParams2.getBehavior() : null;
        // A behavior of any other type is ignored, and chatHeadBehavior then stays null.
        ChatHeadBehavior behavior = behavior0 instanceof ChatHeadBehavior ? (ChatHeadBehavior) behavior0 : null;
        chatHeadBehavior = behavior;
        if (behavior != null) {
            // playing 为 true 时不提供偏移
            final class OffsetProviderLambda extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    MainHomeFragment fragment = MainHomeFragment.this;
                    KeyboardAdjustResizer player = fragment.autoPlayer;
                    // Returning null while playing tells the behavior that no offset applies.
                    return (player != null ? Intrinsics.areEqual(player.getKeyboardVisible(), Boolean.TRUE) : false) ? null : Integer.valueOf(fragment.scrollOffset);
                }

                public OffsetProviderLambda() {
                    super(0);
                }
            }
            behavior.topOffsetProvider = new OffsetProviderLambda();
        }
        getPlayer().setVideoTextureView(getBinding().textureView);
        getPlayer().addListener(playerListener = new Player.Listener() {
            @Override
            public final void onRepeatModeChanged(int i2) {}

            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i2) {}

            @Override
            public final void onRenderedFirstFrame() {}

            @Override
            public final void onAvailableCommandsChanged(Player.Commands commands) {}

            @Override
            public final void onIsLoadingChanged(boolean z) {}

            @Override
            public final void onPlayerError(PlaybackException error) {}

            @Override
            public final void onCues(List list) {}

            @Override
            public final void onDeviceVolumeChanged(int i2, boolean z) {}

            @Override
            public final void onPlayWhenReadyChanged(boolean z, int i2) {}

            @Override
            public final void onTrackSelectionParametersChanged(androidx.media3.common.TrackSelectionParameters parameters) {}

            /**
             * 播放状态为3时显示播放视图，为4时隐藏
             */
            @Override
            public final void onPlaybackStateChanged(int i2) {
                MainHomeFragment fragment = MainHomeFragment.this;
                View playerView;
                int visibility;
                // Playback state 3 shows the player view and state 4 hides it (GONE); every other
                // state leaves the visibility unchanged.
                if (i2 != 3) {
                    if (i2 != 4) {
                        return;
                    }
                    playerView = access$getBinding(fragment).textureView;
                    visibility = 8;
                } else {
                    playerView = access$getBinding(fragment).textureView;
                    visibility = 0;
                }
                playerView.setVisibility(visibility);
            }

            @Override
            public final void onPlayerErrorChanged(PlaybackException error) {}

            @Override
            public final void onSurfaceSizeChanged(int i2, int i3) {}

            @Override
            public final void onVideoSizeChanged(androidx.media3.common.VideoSize size) {}

            @Override
            public final void onMediaItemTransition(MediaItem mediaItem, int i2) {}

            public final void e() {}

            @Override
            public final void onMediaMetadataChanged(androidx.media3.common.MediaMetadata metadata) {}

            @Override
            public final void onTracksChanged(androidx.media3.common.Tracks tracks) {}

            public final void h() {}

            public final void i() {}

            @Override
            public final void onCues(androidx.media3.common.text.CueGroup cues) {}

            @Override
            public final void onPlayerStateChanged(boolean z, int i2) {}

            @Override
            public final void onIsPlayingChanged(boolean z) {}

            @Override
            public final void onShuffleModeEnabledChanged(boolean z) {}

            @Override
            public final void onMetadata(androidx.media3.common.Metadata metadata) {}

            public final void o() {}

            @Override
            public final void onPlaybackSuppressionReasonChanged(int i2) {}

            @Override
            public final void onDeviceInfoChanged(androidx.media3.common.DeviceInfo info) {}
        });
        TextView inputText = getBinding().editText;
        inputText.setHorizontallyScrolling(false);
        // The input wraps and grows up to 7 lines instead of scrolling sideways.
        inputText.setMaxLines(7);
        inputText.setOnEditorActionListener(new LoginEditorActionListener(this, 1));
        MainPageBinding binding5 = getBinding();
        ChatActionClickListener actionClickListener1 = new ChatActionClickListener(this, 1);
        binding5.imageView4.setOnClickListener(actionClickListener1);
        MainPageBinding binding6 = getBinding();
        ChatTouchListener touchListener = new ChatTouchListener(this);
        binding6.coordinatorLayout.setOnTouchListener(touchListener);
        RecyclerView recyclerView = getBinding().recyclerView;
        // With no item animator, list updates are not animated.
        recyclerView.setItemAnimator(null);
        Context context = recyclerView.getContext();
        LinearLayoutManager smoothScrollTopLinearLayoutManager = new SmoothScrollTopLinearLayoutManager(context);
        // Stacking from the end keeps the newest messages at the bottom, as a chat list needs.
        smoothScrollTopLinearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(smoothScrollTopLinearLayoutManager);
        recyclerView.setOnTouchListener(new ChatTouchListener(this));
        ScrollPositionInfo scrollPositionInfo = (ScrollPositionInfo) this.savePositionInfo$delegate.getValue();
        Lazy lazy = NavigationUtilsKt.fastGson$delegate;
        // The scroll position is saved on every scroll into the shared info object, and
        // ScrollRunnable restores it from there.
        recyclerView.addOnScrollListener(new ScrollPositionSaver(recyclerView, scrollPositionInfo));
        CoreContainer.CoreContainerHelper.collectIn(this, getViewModel().chatState, new MessageObserver(this, null));
    }

    @Override
    public final void onDestroyView() {
        getPlayer().removeListener(playerListener);
        super.onDestroyView();
    }

    /** The avatar movie player lives as long as this fragment. */
    @Override
    public final void onDestroy() {
        if (player$delegate.isInitialized()) {
            getPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        MainPageBinding mainPageBindingInflate = MainPageBinding.inflate(inflater, container, false);
        mainPageBindingInflate.setViewModel(getViewModel());
        return mainPageBindingInflate;
    }

    /**
     * 显示聊天类型选择菜单；playing 为 true 时先收起键盘并推迟显示
     */
    public final void showChatTypeMenu(boolean z) {
        // This is the value that marks the role list as usable as a List in the check below.
        int i2 = 1;
        if (z) {
            KeyboardAdjustResizer aVar = autoPlayer;
            if (aVar != null ? Intrinsics.areEqual(aVar.getKeyboardVisible(), Boolean.TRUE) : false) {
                // The menu is deferred while playing: scrollPending records the request and the
                // keyboard is hidden first.
                scrollPending = true;
                KeyboardHelper.hideKeyboard(this);
                return;
            }
        }
        scrollPending = false;
        // Any fling is stopped so the popup anchors to a still list.
        getBinding().recyclerView.stopScroll();
        getBinding().recyclerView.stopNestedScroll();
        Context context = requireContext();
        ImageView anchor = getBinding().imageView2;
        Object value = getViewModel().roleList.getValue();
        // The role list is passed to the popup only if it is a List that is not a read-only Kotlin
        // list; anything else becomes null.
        List list = (!(value instanceof List) || value instanceof KMappedMarker && !(value instanceof KMutableList) ? 0 : i2) != 0
                ? (List) value : null;

        // 选中角色后更新ViewModel中的当前角色
        final class RoleSelectedLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                ChatRole role = (ChatRole) o1;
                int i3 = DEFAULT_INDEX;
                MainViewModel model = MainHomeFragment.this.getViewModel();
                model.selectedRole.setValue(role);
                return Unit.INSTANCE;
            }

            public RoleSelectedLambda() {
                super(1);
            }
        }
        RoleSelectedLambda roleSelected = new RoleSelectedLambda();
        new RoleSheet(context, anchor, list, roleSelected).showAsDropDown(getBinding().imageView2);
    }

    /**
     * 播放角色头像视频；页面未处于恢复状态时先缓存角色
     */
    public final void updateAvatarMovie(ChatRole roleData) {
        // State 7 or above counts as resumed. Below that the role is cached and replayed from U().
        int state = isResumed() ? 7 : 0;
        int i2 = 1;
        if ((state >= 7 ? 1 : 0) == 0) {
            this.pendingRole = roleData;
            return;
        }
        View playerView = getBinding().textureView;
        // The player view stays hidden until the player reports state 3.
        playerView.setVisibility(8);
        String avatar_movie = roleData.getAvatar_movie();
        // The movie plays only if the URL is non-blank and the role still needs it. The flag is
        // cleared first, so each role plays its movie only once.
        if ((avatar_movie != null && !StringsKt.isBlank(avatar_movie) ? 0 : i2) == 0 && roleData.isNeedPlayAvatarMovie()) {
            roleData.setNeedPlayAvatarMovie(false);
            Player player = getPlayer();
            String avatar_movie2 = roleData.getAvatar_movie();
            MediaItem emptyItem = MediaItem.EMPTY;
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(avatar_movie2 == null ? null : Uri.parse(avatar_movie2));
            player.setMediaItem(builder.build());
            getPlayer().prepare();
            getPlayer().play();
        } else {
            // Any other case stops a movie that is still playing from an earlier role.
            getPlayer().stop();
        }
    }

    public MainHomeFragment() {
        tabId = 2;
        OwnerProducerLambda ownerProducer = new OwnerProducerLambda(this);
        // The view model is scoped to the owner returned by d0(), not to this fragment alone.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerLambda(ownerProducer));
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreLambda(owner$delegate),
                new CreationExtrasLambda(owner$delegate), new FactoryLambda(this, owner$delegate));
        this.savePositionInfo$delegate = LazyKt.lazy(SavePositionInfoLambda.INSTANCE);

        // 创建聊天消息列表适配器
        final class AdapterCreateLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                int i2 = DEFAULT_INDEX;
                MainViewModel model = MainHomeFragment.this.getViewModel();
                return new ChatMessageAdapter(model);
            }

            public AdapterCreateLambda() {
                super(0);
            }
        }
        this.adapter$delegate = LazyKt.lazy(new AdapterCreateLambda());

        // 创建ExoPlayer播放器
        final class PlayerCreateLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ExoPlayer.Builder builder = new ExoPlayer.Builder(MainHomeFragment.this.requireContext());
                // The assertion guards against the builder being used twice; a second build trips
                // it.
                return builder.build();
            }

            public PlayerCreateLambda() {
                super(0);
            }
        }
        this.player$delegate = LazyKt.lazy(new PlayerCreateLambda());
        this.avatarSizePx$delegate = LazyKt.lazy(AvatarSizeLambda.INSTANCE);
    }

    public static final MainPageBinding access$getBinding(MainHomeFragment fragment) {
        return fragment.getBinding();
    }

    @Override
    public final int getTabId() {
        return tabId;
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) this.player$delegate.getValue();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * 读取ViewModel中保存的高度
     */
    public static final class KeyboardHeightLambda extends Lambda implements Function0 {
        public final MainHomeFragment fragment;

        @Override
        public final Object invoke() {
            int i = DEFAULT_INDEX;
            return (Integer) fragment.getViewModel().keyboardHeight.getValue();
        }

        public KeyboardHeightLambda(MainHomeFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * ViewModel 所属的 owner
     */
    public static final class OwnerProducerLambda extends Lambda implements Function0 {
        public final MainHomeFragment fragment;

        public OwnerProducerLambda(MainHomeFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireParentFragment();
        }
    }

    public static final class StoreOwnerLambda extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public StoreOwnerLambda(OwnerProducerLambda ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    public static final class ViewModelStoreLambda extends Lambda implements Function0 {
        public final Lazy owner$delegate;

        public ViewModelStoreLambda(Lazy owner$delegate) {
            super(0);
            this.owner$delegate = owner$delegate;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) owner$delegate.getValue()).getViewModelStore();
            return store;
        }
    }

    public static final class CreationExtrasLambda extends Lambda implements Function0 {
        public final Lazy owner$delegate;

        public CreationExtrasLambda(Lazy owner$delegate) {
            super(0);
            this.owner$delegate = owner$delegate;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) owner$delegate.getValue();
            boolean z = owner instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (z) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * 优先使用 owner 的默认工厂，否则使用 Fragment 的默认工厂
     */
    public static final class FactoryLambda extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy owner$delegate;

        public FactoryLambda(Fragment fragment, Lazy owner$delegate) {
            super(0);
            this.fragment = fragment;
            this.owner$delegate = owner$delegate;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) owner$delegate.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory factory;
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
        }
    }

    /**
     * 消息状态更新监听Lambda - 用于观察聊天消息状态变化
     * 同步ViewModel中的消息状态到适配器
     */
    @DebugMetadata(c = "com.miravia.aiasst.main.home.MainHomeFragment$onViewCreated$13", f = "MainHomeFragment.kt", l = {}, m = "invokeSuspend")
    public static final class MessageObserver extends SuspendLambda implements Function2<Object, Object, Object> {

        public Object data;
        final MainHomeFragment this$0;

        public MessageObserver(MainHomeFragment mainHomeFragment, Continuation continuation) {
            super(2, continuation);
            this.this$0 = mainHomeFragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            MessageObserver messageObserver = new MessageObserver(this.this$0, (Continuation) continuation);
            messageObserver.data = obj;
            return (Continuation<Unit>) (Continuation) messageObserver;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((MessageObserver) (Object) create((ChatUIData) obj, (Continuation) obj2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // This call must stay first in invokeSuspend; it handles the result passed in on
            // resumption.
            ResultKt.throwOnFailure(obj);
            ChatUIData chatUIData = (ChatUIData) this.data;
            if (chatUIData == null) {
                return Unit.INSTANCE;
            }
            MainHomeFragment mainHomeFragment = this.this$0;
            access$getBinding(mainHomeFragment).recyclerView.stopScroll();
            mainHomeFragment.getBinding().recyclerView.stopNestedScroll();
            Lazy adapterLazy = mainHomeFragment.adapter$delegate;
            // Emptiness is read before the list is submitted, so it marks the first load.
            boolean zIsEmpty = ((ChatMessageAdapter) adapterLazy.getValue()).getData().isEmpty();
            // The adapter is attached only once. If items already exist and no change is pending,
            // the saved position is restored after layout.
            if (mainHomeFragment.getBinding().recyclerView.getAdapter() == null) {
                MainPageBinding binding = mainHomeFragment.getBinding();
                ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) adapterLazy.getValue();
                binding.recyclerView.setAdapter(chatMessageAdapter);
                if (!chatUIData.isNeedChange && !((ChatMessageAdapter) adapterLazy.getValue()).getData().isEmpty()) {
                    MainPageBinding binding1 = mainHomeFragment.getBinding();
                    ScrollRunnable scrollRunnable = new ScrollRunnable(mainHomeFragment, 0);
                    binding1.recyclerView.post(scrollRunnable);
                }
            }
            // The list is resubmitted only when a change is flagged or the adapter is empty.
            // Clearing the flag first stops the same state from resubmitting.
            if (chatUIData.isNeedChange || ((ChatMessageAdapter) adapterLazy.getValue()).getData().isEmpty()) {
                chatUIData.isNeedChange = false;
                ChatMessageAdapter listAdapter = (ChatMessageAdapter) adapterLazy.getValue();
                List<ChatMessageItem> list = chatUIData.chatMessageItems;
                listAdapter.setDiffNewData(list, new ListCommitCallback(chatUIData, mainHomeFragment, list));
                mainHomeFragment.updateAvatarMovie(chatUIData.chatRole);
                if (zIsEmpty) {
                    // 首次加载时输入区域先透明，列表布局后再渐显
                    View view = mainHomeFragment.getBinding().recyclerView;
                    View view2 = mainHomeFragment.getBinding().coordinatorLayout;
                    Lazy lazy = NavigationUtilsKt.fastGson$delegate;
                    view2.setAlpha(0.0F);
                    view.post(new FadeRunnable(2, view2));
                }
            }
            return Unit.INSTANCE;
        }
    }
}
