package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.p_2;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.di.BaseBindingFragment;

import com.google.gson.Gson;
import com.miravia.aiasst.AiasstApp;
import com.miravia.aiasst.ContainerActivity;
import com.miravia.aiasst.R;

import a6.NavHelper;

import f3.NavAction;
import f3.NavBackStackEntry;
import f3.NavController;
import f3.NavDeepLinkBuilder;
import f3.NavDeepLinkRequest;
import f3.NavDestination;
import f3.NavDirections;
import f3.NavGraph;
import f3.NavOptions;

import g0.BundleKt;
import h9.Lazy;
import h9.Pair;
import i9.NavBackStack;
import q4.Extensions;
import t5.ViewAdapters;
import t9.Intrinsics;
import v8.CollectionUtilsKt;
import aa.StringChecks;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;

/**
 * Navigation, scroll-restore and text helpers shared by fragments.
 */
public final class NavigationUtilsKt {
    public static final Lazy fastGson$delegate;

    static {
        Executors.newSingleThreadExecutor();
        fastGson$delegate = ViewAdapters.lazy(FastGsonInitializer.INSTANCE);
    }

    /**
     * Returns null when no controller is found on the fragment, its parents or a ContainerActivity
     * host.
     */
    public static final NavController findNavController(p_2 fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavController navController;
        if (fragment instanceof BaseBindingFragment) {
            navController = Extensions.findNavController(fragment);
        } else {
            // Walk up the parent fragments until one of them yields a controller
            p_2 parent = fragment.v;
            // The loop stops at the first parent that yields a non-null controller or when the
            // parent chain ends.
            for (navController = null; parent != null && navController == null; navController = Extensions.findNavController(parent), parent = parent.v) {
            }
            if (navController == null) {
                u_2 hostActivity = fragment.l();
                ContainerActivity containerActivity = hostActivity instanceof ContainerActivity ? (ContainerActivity) hostActivity : null;
                navController = containerActivity != null ? (NavController) containerActivity.navControllerState.getValue() : null;
            }
        }
        return navController;
    }

    /**
     * Performs "navigate up": pops the back stack when deeper than one entry, otherwise rebuilds a
     * task stack toward the parent destination.
     */
    public static final void handleDeepLink(BaseBindingFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavHelper.onBeforeNavigate(fragment);
        NavController navController = findNavController(fragment);
        if (navController == null) {
            return;
        }
        int depth = navController.getDepth();
        // With more than one entry, popping the current destination is enough; listeners are
        // notified only if the pop actually removed something.
        if (depth != 1) {
            if (!navController.backStack.isEmpty()) {
                NavDestination currentDestination = navController.getCurrentDestination();
                Intrinsics.checkNotNull(currentDestination);
                if (navController.popBackStackInternal(currentDestination.id, true, false)) {
                    navController.dispatchOnDestinationChanged();
                    return;
                }
                return;
            }
            return;
        }
        Activity activity = navController.activity;
        Intent launchIntent;
        BaseBundle launchExtras;
        if (activity != null && (launchIntent = activity.getIntent()) != null) {
            launchExtras = launchIntent.getExtras();
        } else {
            launchExtras = null;
        }
        // The deep-link id array is present only when this activity was started from a navigation
        // deep link.
        if ((launchExtras != null ? launchExtras.getIntArray("android-support-nav:controller:deepLinkIds") : null) != null) {
            if (navController.deepLinkEnabled) {
                Intrinsics.checkNotNull(activity);
                Intent intent = activity.getIntent();
                Bundle extras = intent.getExtras();
                Intrinsics.checkNotNull(extras);
                int[] intArray = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                Intrinsics.checkNotNull(intArray);
                int length = intArray.length;
                ArrayList arrayList = new ArrayList(length);
                for (int deepLinkId : intArray) {
                    arrayList.add(Integer.valueOf(deepLinkId));
                }
                ArrayList parcelableArrayList = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                // An empty id array throws here rather than failing later during the removal.
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // The last id is the current destination and is dropped, so the remaining ids form
                // the stack to rebuild above it.
                int intValue = ((Number) arrayList.remove(CollectionUtilsKt.getLastIndex(arrayList))).intValue();
                if (parcelableArrayList != null) {
                    if (parcelableArrayList.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    Bundle arg = (Bundle) parcelableArrayList.remove(CollectionUtilsKt.getLastIndex(parcelableArrayList));
                }
                // Rebuilding happens only when ids remain and the dropped id, resolved to a
                // graph's start destination, matches the current destination.
                if (!arrayList.isEmpty()) {
                    NavDestination node = NavController.findNode(navController.getRootGraph(), intValue);
                    if (node instanceof NavGraph) {
                        intValue = NavGraph.Companion.findStartDestination((NavGraph) node).id;
                    }
                    NavDestination currentDestination = navController.getCurrentDestination();
                    if (currentDestination != null && intValue == currentDestination.id) {
                        NavDeepLinkBuilder navDeepLinkBuilder = new NavDeepLinkBuilder(navController);
                        Bundle deepLinkExtras = BundleKt.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", intent));
                        Bundle bundle = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (bundle != null) {
                            deepLinkExtras.putAll(bundle);
                        }
                        navDeepLinkBuilder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                        int index = 0;
                        for (Object obj : arrayList) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionUtilsKt.throwIndexOverflow();
                                throw null;
                            }
                            int destinationId = ((Number) obj).intValue();
                            // Arguments line up with ids by index, so the args list must be at
                            // least as long as the id list.
                            Bundle args = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(index) : null;
                            navDeepLinkBuilder.destinations.add(new NavDeepLinkBuilder.PendingEntry(destinationId, args));
                            if (navDeepLinkBuilder.graph != null) {
                                navDeepLinkBuilder.resolveGraph();
                            }
                            index = nextIndex;
                        }
                        // The rebuilt stack replaces this activity, which is then finished.
                        navDeepLinkBuilder.createTaskStackBuilder().startActivities();
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        NavDestination destination = navController.getCurrentDestination();
        Intrinsics.checkNotNull(destination);
        int childId;
        NavGraph parent;
        // Climb to the first parent graph whose start destination is not the one we came from
        do {
            childId = destination.id;
            parent = destination.parent;
            destination = parent;
            if (destination == null) {
                return;
            }
        } while (parent.startId == childId);
        Bundle bundle2 = new Bundle();
        // When the launch intent carries data, it and any matched deep-link default arguments are
        // passed on to the parent destination.
        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
            bundle2.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
            NavGraph graph = navController.graph;
            Intrinsics.checkNotNull(graph);
            Intent intent2 = activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
            NavDestination.DestinationMatch matchDeepLink = graph.matchDeepLink(new NavDeepLinkRequest(intent2));
            if (matchDeepLink != null) {
                bundle2.putAll(matchDeepLink.destination.getDefaultArgs(matchDeepLink.matchingArgs));
            }
        }
        NavDeepLinkBuilder navDeepLinkBuilder2 = new NavDeepLinkBuilder(navController);
        int id = destination.id;
        ArrayList destinations = navDeepLinkBuilder2.destinations;
        destinations.clear();
        destinations.add(new NavDeepLinkBuilder.PendingEntry(id, null));
        if (navDeepLinkBuilder2.graph != null) {
            navDeepLinkBuilder2.resolveGraph();
        }
        navDeepLinkBuilder2.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle2);
        navDeepLinkBuilder2.createTaskStackBuilder().startActivities();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void navigateWithDirections(NavController navController, NavDirections directions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // No pop-up or single-top behaviour, with slide animations for enter, exit and their pop
        // counterparts.
        NavOptions navOptions = new NavOptions(false, false, -1, false, false, R.anim.slide_enter, R.anim.slide_exit,
                R.anim.slide_pop_enter, R.anim.slide_pop_exit);
        int actionId = directions.getActionId();
        Bundle arguments = directions.getArguments();
        NavBackStack<NavBackStackEntry> backStack = navController.backStack;
        NavDestination currentNode;
        // With an empty back stack the action is looked up on the graph itself.
        if (backStack.isEmpty()) {
            currentNode = navController.graph;
        } else {
            currentNode = backStack.last().destination;
        }
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }
        NavAction navAction = currentNode.getAction(actionId);
        int destinationId;
        Bundle combinedArgs;
        if (navAction != null) {
            Bundle defaultArguments = navAction.defaultArguments;
            destinationId = navAction.destinationId;
            if (defaultArguments != null) {
                combinedArgs = new Bundle();
                combinedArgs.putAll(defaultArguments);
            } else {
                combinedArgs = null;
            }
        } else {
            // An id that is not an action on the current node is treated as a direct destination
            // id.
            destinationId = actionId;
            combinedArgs = null;
        }
        if (arguments != null) {
            if (combinedArgs == null) {
                combinedArgs = new Bundle();
            }
            // Caller arguments go in last, so they override the action's default arguments for the
            // same key.
            combinedArgs.putAll(arguments);
        }
        // Without popUpTo options, id 0 has no destination to go to, so it is rejected.
        if (destinationId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }
        NavDestination node = navController.findDestination(destinationId);
        if (node == null) {
            Context context = navController.context;
            String destinationName = NavDestination.Companion.getDisplayName(context, destinationId);
            if (navAction != null) {
                String message = androidx.activity.e_2.g("Navigation destination ", destinationName, " referenced from action ")
                        .append(NavDestination.Companion.getDisplayName(context, actionId)).append(" cannot be found from the current destination ").append(currentNode)
                        .toString();
                throw new IllegalArgumentException(message);
            }
            throw new IllegalArgumentException("Navigation action/destination " + destinationName
                    + " cannot be found from the current destination " + currentNode);
        }
        navController.navigate(node, combinedArgs, navOptions);
    }

    public static final void restoreScrollPosition(RecyclerView recyclerView, ScrollPositionInfo scrollPositionInfo) {
        // A negative position, such as the default -1, means nothing was saved and no scroll
        // happens.
        if (scrollPositionInfo != null && scrollPositionInfo.position >= 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(scrollPositionInfo.position, scrollPositionInfo.offset);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                int position = scrollPositionInfo.position;
                int offset = scrollPositionInfo.offset;
                // Drop any pending saved anchor, then schedule the scroll for the next layout pass
                StaggeredGridLayoutManager.e_2 pendingState = manager.q;
                // A pending saved state would otherwise override the requested position at the
                // next layout.
                if (pendingState != null) {
                    pendingState.d = null;
                    pendingState.c = 0;
                    pendingState.a = -1;
                    pendingState.b = -1;
                }
                manager.k = position;
                manager.l = offset;
                manager.requestLayout();
            }
        }
    }

    public static final Gson getFastGson() {
        Object value = fastGson$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-fastGson>(...)");
        return (Gson) value;
    }

    public static final void setTextOrHide(TextView textView, String text) {
        // A null or blank text is GONE (8) but is still set, so the view's text never lags behind.
        textView.setVisibility(!(text == null || StringChecks.isBlank(text)) ? 0 : 8);
        textView.setText(text);
    }

    public static final void navigate(p_2 fragment, NavDirections navDirections) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Runs the pre-navigation hook before looking up a controller; with no controller the
        // navigation is silently dropped.
        NavHelper.onBeforeNavigate(fragment);
        NavController navController = findNavController(fragment);
        if (navController != null) {
            navigateWithDirections(navController, navDirections);
        }
    }

    public static final void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "log");
        AiasstApp app = AiasstApp.instance;
    }
}
