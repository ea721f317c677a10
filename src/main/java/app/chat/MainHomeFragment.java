/*
 * Drives the main chat tab. It binds the page to a MainViewModel owned by the parent fragment,
 * shows the chat message list, plays the selected role's avatar movie with an ExoPlayer, and keeps
 * a collapsible header in step with the soft keyboard. onViewCreated installs the listeners and
 * then collects chatState; each non-null ChatUIData goes to MessageObserver, which feeds the
 * adapter and calls updateAvatarMovie. Header state is shared through fields: keyboardResizer
 * decides whether the header collapses, and scrollOffset, written by ScrollOffsetListener, is read
 * by the ChatHeadBehavior's offset provider. The player is created lazily, loses its listener in
 * onDestroyView and is released in onDestroy.
 */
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
import app.ui.util.ScrollPositionInfo;
import app.ui.util.ScrollPositionSaver;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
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
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * 应用主页Fragment，封装UI展示、视频播放、聊天消息加载、键盘输入等核心业务
 */
public final class MainHomeFragment extends BaseHiltChatFragment<MainPageBinding> {

    public static final int DEFAULT_INDEX = 0;

    // 标记显示聊天类型菜单的请求是否被推迟
    public boolean chatTypeMenuPending;
    // 与根布局绑定的键盘调整器，键盘显示时收起头部
    public KeyboardAdjustResizer keyboardResizer;
    // 延迟执行角色动画的临时变量，用于缓存待执行的角色信息
    public ChatRole pendingRole;
    // 传给头部高度计算的初始偏移
    public int initialOffset;
    // 头部偏移量，提供给头部行为控制器；键盘显示时不生效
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
        // While the keyboard is shown, the header is collapsed without animation. Otherwise the
        // header height is recomputed from the avatar size.
        KeyboardAdjustResizer resizer = fragment.keyboardResizer;
        if (resizer != null ? Intrinsics.areEqual(resizer.getKeyboardVisible(), Boolean.TRUE) : false) {
            fragment.getBinding().appBarLayout.setExpanded(false, false);
        } else {
            AppBarLayout layout = fragment.getBinding().appBarLayout;
            RecyclerView view = fragment.getBinding().recyclerView;
            int initialOffset = fragment.initialOffset;
            // Reading avatarSizePx$delegate runs AvatarSizeLambda on first use; later calls reuse
            // the cached value.
            int avatarSize = ((Number) fragment.avatarSizePx$delegate.getValue()).intValue();
            // The title height is truncated to an int; with an avatar size of 0 it becomes the
            // minimum height of the header's first child.
            int titleHeight = (int) com.mivavik.fast.core.FastCore.Companion.getContext().getResources()
                    .getDimension(R.dimen.title_height);
            ScrollOffsetListener scrollOffsetListener = new ScrollOffsetListener(fragment);
            View childAt = layout.getChildAt(0);
            // An avatar size of 0 leaves nothing to collapse, so the header is expanded at once
            // and held at least at the title height; the clamp below is still attached.
            if (avatarSize == 0) {
                layout.setExpanded(true, false);
                childAt.setMinimumHeight(titleHeight);
            }
            // ImageHeightClamp is given the initial offset, both heights, the header child and the
            // ScrollOffsetListener that turns a measured height into scrollOffset.
            ImageHeightClamp clamp = new ImageHeightClamp(initialOffset, avatarSize, titleHeight, childAt, scrollOffsetListener);
            // The clamp is driven by a global layout listener on the list, and requestLayout asks
            // for a new layout pass so that the listener is reached.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new MeasuredHeightListener(view, clamp));
            view.requestLayout();
        }
    }

    /**
     * Stops following keyboard changes while the page is paused.
     */
    @Override
    public final void onPause() {
        KeyboardAdjustResizer resizer = this.keyboardResizer;
        // keyboardResizer is only assigned in onViewCreated, so it can still be null here.
        if (resizer != null) {
            resizer.removeLayoutListener();
        }
        super.onPause();
    }

    /**
     * Replays an avatar movie that updateAvatarMovie cached while the page was not resumed, but
     * only when the cached role's id equals the id of the role in the current chatState; a role
     * that no longer matches is dropped. In both cases pendingRole is cleared, so a cached role is
     * replayed at most once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ChatRole pending = this.pendingRole;
        if (pending != null) {
            Integer pendingId = pending.getId();
            ChatUIData chatUIData = (ChatUIData) getViewModel().chatState.getValue();
            ChatRole chatRole;
            Integer currentId;
            if (chatUIData != null && (chatRole = chatUIData.chatRole) != null) {
                currentId = chatRole.getId();
            } else {
                currentId = null;
            }
            // Intrinsics.areEqual treats two nulls as equal: a pending role with a null id is
            // replayed when chatState has no data, no role, or a role whose id is also null.
            if (Intrinsics.areEqual(pendingId, currentId)) {
                updateAvatarMovie(pending);
            }
            this.pendingRole = null;
        }
    }

    /**
     * Setup order matters: the keyboard resizer and header behavior are wired before the player
     * and the list, and chatState collection starts last, so the first emission finds the list
     * with its layout manager and scroll saver already in place.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        View root = getBinding().getRoot();
        // Gives the keyboard resizer the tab bar height stored in the view model.
        TabBarHeightLambda heightProvider = new TabBarHeightLambda(this);

        // 高度大于0时收起头部，否则重新计算头部偏移
        final class HeightChangedLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object inset) {
                int bottomMargin = ((Number) inset).intValue();
                MainHomeFragment fragment = MainHomeFragment.this;
                // Collapses without animation, like the keyboard branch of updateHeaderOffset.
                if (bottomMargin > 0) {
                    fragment.getBinding().appBarLayout.setExpanded(false, false);
                } else {
                    updateHeaderOffset(fragment);
                }
                return Unit.INSTANCE;
            }

            public HeightChangedLambda() {
                super(1);
            }
        }
        // The resizer gets the activity, the lifecycle scope, the root view twice, the tab bar
        // height supplier and the height callback, and starts listening at once; onPause removes
        // that listener again.
        HeightChangedLambda heightChanged = new HeightChangedLambda();
        (keyboardResizer = new KeyboardAdjustResizer(activity, lifecycleScope, root, root, 2, heightProvider, heightChanged)).addLayoutListener();
        // The load state view observes chatRoleFlow only while no role list is loaded, so a view
        // recreated over a view model that already holds roles skips the loading state.
        if (getViewModel().roleList.getValue() == null) {
            LoadStateView loadStateView = getBinding().loadStateView;
            kotlinx.coroutines.flow.Flow roleFlow = getViewModel().chatRoleFlow;
            loadStateView.observeDataFlow(this, roleFlow, null);
        }
        // The same listener classes serve several views; the second constructor argument picks the
        // action for each one.
        getBinding().changeTypeView.setOnClickListener(new ChatHeadClickListener(this, 0));
        getBinding().buyVipIcon.setOnClickListener(new ChatActionClickListener(this, 0));
        getBinding().clearIcon.setOnClickListener(new ChatHeadClickListener(this, 1));
        // Posting runs ChatHeadRunnable on a later main-thread message, after the rest of this
        // setup has finished.
        getBinding().coordinatorLayout.post(new ChatHeadRunnable(this, 0));
        ViewGroup.LayoutParams layoutParams = getBinding().appBarLayout.getLayoutParams();
        // Each cast is guarded, so an app bar outside a CoordinatorLayout, or one without a
        // ChatHeadBehavior, leaves chatHeadBehavior null and no offset provider is installed.
        CoordinatorLayout.LayoutParams coordinatorParams = layoutParams instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) layoutParams : null;
        CoordinatorLayout.Behavior appBarBehavior = coordinatorParams != null ? coordinatorParams.getBehavior() : null;
        ChatHeadBehavior behavior = appBarBehavior instanceof ChatHeadBehavior ? (ChatHeadBehavior) appBarBehavior : null;
        chatHeadBehavior = behavior;
        if (behavior != null) {
            // 键盘显示时不提供偏移
            final class OffsetProviderLambda extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    MainHomeFragment fragment = MainHomeFragment.this;
                    KeyboardAdjustResizer resizer = fragment.keyboardResizer;
                    // Returning null while the keyboard is shown tells the behavior that no offset
                    // applies.
                    return (resizer != null ? Intrinsics.areEqual(resizer.getKeyboardVisible(), Boolean.TRUE) : false) ? null : Integer.valueOf(fragment.scrollOffset);
                }

                public OffsetProviderLambda() {
                    super(0);
                }
            }
            // The provider reads scrollOffset each time it is invoked, so values written later by
            // ScrollOffsetListener are seen without installing a new provider.
            behavior.topOffsetProvider = new OffsetProviderLambda();
        }
        // The first getPlayer() call builds the ExoPlayer; the texture view becomes its video
        // output.
        getPlayer().setVideoTextureView(getBinding().textureView);
        // The listener is stored in playerListener so that onDestroyView can remove this exact
        // instance while the player itself lives on.
        getPlayer().addListener(playerListener = new Player.Listener() {
            /**
             * 播放就绪时显示播放视图，播放结束时隐藏
             */
            @Override
            public final void onPlaybackStateChanged(int playbackState) {
                MainHomeFragment fragment = MainHomeFragment.this;
                View playerView;
                int visibility;
                // The ready state shows the player view and the ended state hides it (GONE); every
                // other state leaves the visibility unchanged.
                if (playbackState != Player.STATE_READY) {
                    if (playbackState != Player.STATE_ENDED) {
                        return;
                    }
                    playerView = fragment.getBinding().textureView;
                    visibility = View.GONE;
                } else {
                    playerView = fragment.getBinding().textureView;
                    visibility = View.VISIBLE;
                }
                playerView.setVisibility(visibility);
            }
        });
        TextView inputText = getBinding().inputText;
        // Wrapping text instead of scrolling sideways, with at most 7 lines, lets the input grow
        // upward before it starts scrolling.
        inputText.setHorizontallyScrolling(false);
        inputText.setMaxLines(7);
        inputText.setOnEditorActionListener(new LoginEditorActionListener(this, 1));
        getBinding().sendIcon.setOnClickListener(new ChatActionClickListener(this, 1));
        getBinding().coordinatorLayout.setOnTouchListener(new ChatTouchListener(this));
        RecyclerView recyclerView = getBinding().recyclerView;
        // With no item animator, diffed list updates are applied without change animations.
        recyclerView.setItemAnimator(null);
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager = new SmoothScrollTopLinearLayoutManager(context);
        // stackFromEnd fills the list from the bottom, so a short chat sits next to the input
        // area.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // The list gets its own ChatTouchListener instance bound to this fragment, separate from
        // the coordinator layout's.
        recyclerView.setOnTouchListener(new ChatTouchListener(this));
        ScrollPositionInfo scrollPositionInfo = (ScrollPositionInfo) this.savePositionInfo$delegate.getValue();
        // ScrollPositionSaver writes into the same lazy ScrollPositionInfo that ScrollRunnable
        // mode 0 later restores from.
        recyclerView.addOnScrollListener(new ScrollPositionSaver(recyclerView, scrollPositionInfo));
        // Each chatState value is handed to a MessageObserver, with the collection bound to this
        // fragment through the container helper.
        CoreContainer.CoreContainerHelper.collectIn(this, getViewModel().chatState, new MessageObserver(this, null));
    }

    @Override
    public final void onDestroyView() {
        // Only the listener goes with the view; the player stays alive for the whole fragment and
        // can serve a later view.
        getPlayer().removeListener(playerListener);
        super.onDestroyView();
    }

    /** The avatar movie player lives as long as this fragment. */
    @Override
    public final void onDestroy() {
        // Checking isInitialized avoids building a player just to release it when no view ever
        // used one.
        if (player$delegate.isInitialized()) {
            getPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated without attaching to the container, and the view model is set on
        // it so the layout's binding expressions can read it.
        MainPageBinding binding = MainPageBinding.inflate(inflater, container, false);
        binding.setViewModel(getViewModel());
        return binding;
    }

    /**
     * 显示聊天类型选择菜单；checkKeyboard 为 true 且键盘显示时先收起键盘并推迟显示
     */
    public final void showChatTypeMenu(boolean checkKeyboard) {
        if (checkKeyboard) {
            KeyboardAdjustResizer resizer = keyboardResizer;
            if (resizer != null ? Intrinsics.areEqual(resizer.getKeyboardVisible(), Boolean.TRUE) : false) {
                // The menu is deferred while the keyboard is shown: chatTypeMenuPending records the
                // request and the keyboard is hidden first.
                chatTypeMenuPending = true;
                KeyboardHelper.hideKeyboard(this);
                return;
            }
        }
        // Clearing the flag here marks any deferred request as handled once the menu is actually
        // shown.
        chatTypeMenuPending = false;
        // Both kinds of scrolling are stopped before the dropdown opens, so the list and header
        // are not still moving under it.
        getBinding().recyclerView.stopScroll();
        getBinding().recyclerView.stopNestedScroll();
        Context context = requireContext();
        ImageView anchor = getBinding().changeTypeIcon;
        Object value = getViewModel().roleList.getValue();
        // roleList is passed only when it is a mutable list; any other value, including null,
        // gives RoleSheet a null list.
        List list = TypeIntrinsics.isMutableList(value) ? (List) value : null;

        // 选中角色后更新ViewModel中的当前角色
        final class RoleSelectedLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object selected) {
                ChatRole role = (ChatRole) selected;
                MainViewModel model = MainHomeFragment.this.getViewModel();
                model.selectedRole.setValue(role);
                return Unit.INSTANCE;
            }

            public RoleSelectedLambda() {
                super(1);
            }
        }
        RoleSelectedLambda roleSelected = new RoleSelectedLambda();
        // The sheet is anchored on changeTypeIcon and writes the picked role straight into
        // selectedRole.
        new RoleSheet(context, anchor, list, roleSelected).showAsDropDown(getBinding().changeTypeIcon);
    }

    /**
     * 播放角色头像视频；页面未处于恢复状态时先缓存角色
     */
    public final void updateAvatarMovie(ChatRole roleData) {
        // Until the page is resumed the role is cached and replayed from onResume().
        if (!isResumed()) {
            this.pendingRole = roleData;
            return;
        }
        View playerView = getBinding().textureView;
        // The player view stays hidden until the player reports it is ready.
        playerView.setVisibility(View.GONE);
        String avatarMovie = roleData.getAvatar_movie();
        // The movie plays only for a non-blank URL on a role that still needs it; clearing the
        // flag first means a later call with the same role object stops playback instead of
        // starting it again.
        if (avatarMovie != null && !StringsKt.isBlank(avatarMovie) && roleData.isNeedPlayAvatarMovie()) {
            roleData.setNeedPlayAvatarMovie(false);
            Player player = getPlayer();
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(Uri.parse(avatarMovie));
            player.setMediaItem(builder.build());
            getPlayer().prepare();
            getPlayer().play();
        } else {
            // Any other case stops the current playback, so the previous role's video does not
            // keep running.
            getPlayer().stop();
        }
    }

    /**
     * Every delegate is created here but not resolved: the view model, scroll info, adapter,
     * player and avatar size are built on first access.
     */
    public MainHomeFragment() {
        tabId = 2;
        OwnerProducerLambda ownerProducer = new OwnerProducerLambda(this);
        // The view model is scoped to the owner that OwnerProducerLambda returns (the parent
        // fragment), not to this fragment alone.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerLambda(ownerProducer));
        // The store, creation extras and factory all read the same owner lazy, so they all refer
        // to one parent fragment.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreLambda(owner$delegate),
                new CreationExtrasLambda(owner$delegate), new FactoryLambda(this, owner$delegate));
        this.savePositionInfo$delegate = LazyKt.lazy(SavePositionInfoLambda.INSTANCE);

        // 创建聊天消息列表适配器
        final class AdapterCreateLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MainViewModel model = MainHomeFragment.this.getViewModel();
                // Building the adapter reads getViewModel(), so the first access to
                // adapter$delegate also resolves the view model.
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
                // requireContext throws when the fragment is not attached, so the player must
                // first be requested while attached.
                ExoPlayer.Builder builder = new ExoPlayer.Builder(MainHomeFragment.this.requireContext());
                return builder.build();
            }

            public PlayerCreateLambda() {
                super(0);
            }
        }
        this.player$delegate = LazyKt.lazy(new PlayerCreateLambda());
        this.avatarSizePx$delegate = LazyKt.lazy(AvatarSizeLambda.INSTANCE);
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
     * 读取ViewModel中保存的底部标签栏高度
     */
    public static final class TabBarHeightLambda extends Lambda implements Function0 {
        public final MainHomeFragment fragment;

        @Override
        public final Object invoke() {
            return fragment.getViewModel().tabBarHeight.getValue();
        }

        public TabBarHeightLambda(MainHomeFragment fragment) {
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
            // requireParentFragment throws when there is no parent fragment, so this fragment must
            // be hosted as a child for its view model to resolve.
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
            // The parent fragment is cast to ViewModelStoreOwner; the lazy wrapping this uses
            // LazyThreadSafetyMode.NONE, so it has no synchronization.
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
            // The view model is kept in the parent's store, so it outlives this fragment's views
            // and is shared with anything else asking the same parent for MainViewModel.
            return ((ViewModelStoreOwner) owner$delegate.getValue()).getViewModelStore();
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
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            // Falls back to empty extras when the owner has no default factory support or reports
            // null extras.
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
            // A parent implementing HasDefaultViewModelProviderFactory supplies the factory; only
            // a non-implementing owner or a null factory falls back to this fragment's default.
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

        // Holds the ChatUIData emission that create binds to this run.
        public Object data;
        final MainHomeFragment fragment;

        public MessageObserver(MainHomeFragment mainHomeFragment, Continuation continuation) {
            super(2, continuation);
            this.fragment = mainHomeFragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Each emission gets a fresh instance carrying its own value, so runs share no state
            // beyond the fragment.
            MessageObserver messageObserver = new MessageObserver(this.fragment, (Continuation) continuation);
            messageObserver.data = value;
            return (Continuation<Unit>) (Continuation) messageObserver;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            return ((MessageObserver) (Object) create((ChatUIData) value, (Continuation) continuation))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if resumed with a failure; the body has no suspension points, so this is
            // the only check.
            ResultKt.throwOnFailure(result);
            ChatUIData chatUIData = (ChatUIData) this.data;
            if (chatUIData == null) {
                return Unit.INSTANCE;
            }
            MainHomeFragment mainHomeFragment = this.fragment;
            // Scrolling is stopped before the list contents are changed.
            mainHomeFragment.getBinding().recyclerView.stopScroll();
            mainHomeFragment.getBinding().recyclerView.stopNestedScroll();
            Lazy adapterLazy = mainHomeFragment.adapter$delegate;
            // wasEmpty is captured before any update and marks the first fill of the adapter,
            // which triggers the fade-in below.
            boolean wasEmpty = ((ChatMessageAdapter) adapterLazy.getValue()).getData().isEmpty();
            // The adapter is attached on the first emission after a view is created; the adapter
            // itself is lazy per fragment, so on a recreated view it may already hold items, and
            // then the saved scroll position is restored via a posted ScrollRunnable mode 0.
            if (mainHomeFragment.getBinding().recyclerView.getAdapter() == null) {
                mainHomeFragment.getBinding().recyclerView.setAdapter((ChatMessageAdapter) adapterLazy.getValue());
                if (!chatUIData.isNeedChange && !((ChatMessageAdapter) adapterLazy.getValue()).getData().isEmpty()) {
                    mainHomeFragment.getBinding().recyclerView.post(new ScrollRunnable(mainHomeFragment, 0));
                }
            }
            // Data is pushed when the state asks for a change or the adapter is still empty; for
            // example, isNeedChange false with three items already shown leaves the list and movie
            // untouched. Resetting the flag on the shared ChatUIData keeps a repeated emission of
            // the same object from being applied twice.
            if (chatUIData.isNeedChange || ((ChatMessageAdapter) adapterLazy.getValue()).getData().isEmpty()) {
                chatUIData.isNeedChange = false;
                ChatMessageAdapter listAdapter = (ChatMessageAdapter) adapterLazy.getValue();
                List<ChatMessageItem> list = chatUIData.chatMessageItems;
                // ListCommitCallback receives the state, the fragment and the new list, for use
                // once the diff is committed.
                listAdapter.setDiffNewData(list, new ListCommitCallback(chatUIData, mainHomeFragment, list));
                // The avatar movie is refreshed with each applied update; updateAvatarMovie
                // decides whether to cache, play or stop.
                mainHomeFragment.updateAvatarMovie(chatUIData.chatRole);
                if (wasEmpty) {
                    // 首次加载时输入区域先透明，列表布局后再渐显
                    View listView = mainHomeFragment.getBinding().recyclerView;
                    View fadedView = mainHomeFragment.getBinding().coordinatorLayout;
                    fadedView.setAlpha(0.0F);
                    listView.post(new FadeRunnable(2, fadedView));
                }
            }
            return Unit.INSTANCE;
        }
    }
}
