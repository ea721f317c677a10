/*
 * Navigation helpers for fragments. They find a NavController through the fragment, its parent
 * fragments or the host activity, and navigate forward with slide animations. They also navigate
 * up, rebuilding the task stack when the app was opened by a deep link. navigate and navigateUp
 * both hide the keyboard first and do nothing when no controller is found. The class also holds a
 * lazily built Gson, a scroll restore that reads the ScrollPositionInfo kept by
 * ScrollPositionSaver, and a text helper that hides empty labels.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.di.BaseBindingFragment;

import com.google.gson.Gson;
import com.miravia.aiasst.ContainerActivity;
import com.miravia.aiasst.R;

import app.ui.helper.KeyboardHelper;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;

public final class NavigationUtilsKt {
    /**
     * Kotlin's lazy in its default mode is synchronized, so FastGsonInitializer runs once even
     * when several threads read fastGson at the same time.
     */
    public static final Lazy fastGson$delegate;

    static {
        Executors.newSingleThreadExecutor();
        fastGson$delegate = LazyKt.lazy(FastGsonInitializer.INSTANCE);
    }

    public static final NavController findNavController(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavController navController;
        // A BaseBindingFragment is looked up directly. For any other fragment, the search starts
        // at the parent fragment and never tries the fragment itself.
        if (fragment instanceof BaseBindingFragment) {
            navController = findNavControllerOrNull(fragment);
        } else {
            // Walk up the parent fragments until one of them yields a controller
            Fragment parent = fragment.getParentFragment();
            // Each pass looks up a controller on the current parent and then moves one level up.
            // The loop stops at the first controller found, or when no parent is left.
            for (navController = null; parent != null && navController == null; navController = findNavControllerOrNull(parent), parent = parent.getParentFragment()) {
            }
            if (navController == null) {
                // As a last resort, the controller held by a ContainerActivity host is used. Any
                // other host, or no host, gives null, which callers treat as nothing to do.
                FragmentActivity hostActivity = fragment.getActivity();
                ContainerActivity containerActivity = hostActivity instanceof ContainerActivity ? (ContainerActivity) hostActivity : null;
                navController = containerActivity != null ? containerActivity.getNavControllerState().getValue() : null;
            }
        }
        return navController;
    }

    public static final void navigateUp(BaseBindingFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        KeyboardHelper.hideKeyboard(fragment);
        NavController navController = findNavController(fragment);
        if (navController == null) {
            return;
        }
        // Only destination entries are counted, so a stack of graph, graph, screen gives 1: the
        // current screen is the only one to leave.
        int depth = destinationCount(navController);
        if (depth != 1) {
            // With more than one destination, going up pops the current destination inclusively.
            // An empty stack does nothing.
            if (!navController.getCurrentBackStack().getValue().isEmpty()) {
                NavDestination currentDestination = navController.getCurrentDestination();
                Intrinsics.checkNotNull(currentDestination);
                // popBackStack tells the destination listeners itself when it removed something.
                if (navController.popBackStack(currentDestination.getId(), true)) {
                    return;
                }
                return;
            }
            return;
        }
        // From here the fragment shows the only destination, so going up must leave this task. It
        // either replays the launch deep link minus its last step, or opens the parent graph.
        Activity activity = fragment.getActivity();
        Intent launchIntent;
        BaseBundle launchExtras;
        if (activity != null && (launchIntent = activity.getIntent()) != null) {
            launchExtras = launchIntent.getExtras();
        } else {
            launchExtras = null;
        }
        if ((launchExtras != null ? launchExtras.getIntArray("android-support-nav:controller:deepLinkIds") : null) != null) {
            // The deep-link replay runs only after the controller has recorded the link as
            // handled; otherwise going up does nothing.
            if (isDeepLinkHandled(navController)) {
                Intrinsics.checkNotNull(activity);
                Intent intent = activity.getIntent();
                Bundle extras = intent.getExtras();
                Intrinsics.checkNotNull(extras);
                int[] intArray = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                Intrinsics.checkNotNull(intArray);
                int length = intArray.length;
                ArrayList deepLinkIds = new ArrayList(length);
                for (int deepLinkId : intArray) {
                    deepLinkIds.add(Integer.valueOf(deepLinkId));
                }
                ArrayList deepLinkArgs = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                if (deepLinkIds.isEmpty()) {
                    // An empty id array throws here instead of returning.
                    throw new NoSuchElementException("List is empty.");
                }
                // The last id is the deep link's final target. Removing it, and its arguments,
                // leaves the path to rebuild. Example: ids [A, B, C] become [A, B], with lastId C.
                int lastId = ((Number) deepLinkIds.remove(CollectionsKt.getLastIndex(deepLinkIds))).intValue();
                if (deepLinkArgs != null) {
                    if (deepLinkArgs.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    deepLinkArgs.remove(CollectionsKt.getLastIndex(deepLinkArgs));
                }
                // A link of a single id leaves nothing to go back to, so going up does nothing.
                if (!deepLinkIds.isEmpty()) {
                    NavDestination node = navController.findDestination(lastId);
                    if (node instanceof NavGraph) {
                        // A graph id is resolved to its start destination before it is compared
                        // with the current screen.
                        lastId = NavGraph.findStartDestination((NavGraph) node).getId();
                    }
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // The rebuild happens only when the screen shown is still the link's final
                    // target.
                    if (currentDestination != null && lastId == currentDestination.getId()) {
                        NavDeepLinkBuilder navDeepLinkBuilder = navController.createDeepLink();
                        // The launch intent and any stored deep-link extras become the builder's
                        // shared arguments for the rebuilt stack.
                        Bundle deepLinkExtras = BundleKt.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", intent));
                        Bundle bundle = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (bundle != null) {
                            deepLinkExtras.putAll(bundle);
                        }
                        navDeepLinkBuilder.setArguments(deepLinkExtras);
                        int index = 0;
                        for (Object id : deepLinkIds) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int destinationId = ((Number) id).intValue();
                            // Both lists lost their last element above, so the same index still
                            // pairs each id with its own arguments.
                            Bundle args = deepLinkArgs != null ? (Bundle) deepLinkArgs.get(index) : null;
                            // addDestination also checks the id against the graph.
                            navDeepLinkBuilder.addDestination(destinationId, args);
                            index = nextIndex;
                        }
                        // Starts the rebuilt stack through a task stack builder, then finishes
                        // this activity, replacing it.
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
            childId = destination.getId();
            parent = destination.getParent();
            destination = parent;
            if (destination == null) {
                return;
            }
        } while (parent.getStartDestinationId() == childId);
        Bundle parentArgs = new Bundle();
        // A launch intent is matched against the graph only when it has a data URI, so its parsed
        // arguments, with defaults filled in, reach the parent.
        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
            parentArgs.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
            NavGraph graph = navController.getGraph();
            Intrinsics.checkNotNull(graph);
            Intent activityIntent = activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(activityIntent, "activity!!.intent");
            NavDestination.DeepLinkMatch matchDeepLink = graph.matchDeepLink(new NavDeepLinkRequest(activityIntent));
            if (matchDeepLink != null) {
                parentArgs.putAll(matchDeepLink.getDestination().addInDefaultArgs(matchDeepLink.getMatchingArgs()));
            }
        }
        NavDeepLinkBuilder parentDeepLinkBuilder = navController.createDeepLink();
        int id = destination.getId();
        // setDestination replaces any destinations with this one and checks it against the graph.
        parentDeepLinkBuilder.setDestination(id, null);
        parentDeepLinkBuilder.setArguments(parentArgs);
        // A null activity skips the finish, but the new task stack still starts.
        parentDeepLinkBuilder.createTaskStackBuilder().startActivities();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void navigateWithDirections(NavController navController, NavDirections directions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // Every navigation through here uses the same four slide animations, for enter, exit, pop
        // enter and pop exit.
        NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.slide_enter).setExitAnim(R.anim.slide_exit)
                .setPopEnterAnim(R.anim.slide_pop_enter).setPopExitAnim(R.anim.slide_pop_exit).build();
        int actionId = directions.getActionId();
        Bundle arguments = directions.getArguments();
        List<NavBackStackEntry> backStack = navController.getCurrentBackStack().getValue();
        NavDestination currentNode;
        // An empty back stack resolves the action against the graph itself instead of against a
        // current screen.
        if (backStack.isEmpty()) {
            currentNode = navController.getGraph();
        } else {
            currentNode = CollectionsKt.last(backStack).getDestination();
        }
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }
        NavAction navAction = currentNode.getAction(actionId);
        int destinationId;
        Bundle combinedArgs;
        // A known action supplies the destination and its default arguments. An unknown id is
        // treated as a destination id.
        if (navAction != null) {
            Bundle defaultArguments = navAction.getDefaultArguments();
            destinationId = navAction.getDestinationId();
            if (defaultArguments != null) {
                combinedArgs = new Bundle();
                combinedArgs.putAll(defaultArguments);
            } else {
                combinedArgs = null;
            }
        } else {
            destinationId = actionId;
            combinedArgs = null;
        }
        // Caller arguments are merged after the defaults, so a key present in both takes the
        // caller's value.
        if (arguments != null) {
            if (combinedArgs == null) {
                combinedArgs = new Bundle();
            }
            combinedArgs.putAll(arguments);
        }
        // An action with no destination is rejected, because no popUpTo is passed here.
        if (destinationId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }
        NavDestination node = navController.findDestination(destinationId);
        // An unreachable destination throws, and the message names the action when one was found.
        if (node == null) {
            Context context = navController.getContext();
            String destinationName = NavDestination.getDisplayName(context, destinationId);
            if (navAction != null) {
                String message = new StringBuilder("Navigation destination ").append(destinationName).append(" referenced from action ")
                        .append(NavDestination.getDisplayName(context, actionId)).append(" cannot be found from the current destination ").append(currentNode)
                        .toString();
                throw new IllegalArgumentException(message);
            }
            throw new IllegalArgumentException("Navigation action/destination " + destinationName
                    + " cannot be found from the current destination " + currentNode);
        }
        // The public navigate finds the same node again from its id.
        navController.navigate(node.getId(), combinedArgs, navOptions);
    }

    public static final void restoreScrollPosition(RecyclerView recyclerView, ScrollPositionInfo scrollPositionInfo) {
        // A negative position, such as the -1 of a default ScrollPositionInfo, means nothing was
        // saved, so no scroll happens.
        if (scrollPositionInfo != null && scrollPositionInfo.position >= 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // GridLayoutManager extends LinearLayoutManager, so it takes this branch. Any other
            // layout manager is left as it is.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(scrollPositionInfo.position, scrollPositionInfo.offset);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Drops any pending saved anchor (it would otherwise override the requested position
                // at the next layout), then schedules the scroll for the next layout pass.
                ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(scrollPositionInfo.position, scrollPositionInfo.offset);
            }
        }
    }

    public static final Gson getFastGson() {
        // The first call builds the Gson through FastGsonInitializer; later calls return the same
        // instance.
        Object value = fastGson$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-fastGson>(...)");
        return (Gson) value;
    }

    public static final void setTextOrHide(TextView textView, String text) {
        // A null or blank text is GONE but is still set, so the view's text never lags behind.
        textView.setVisibility(!(text == null || StringsKt.isBlank(text)) ? View.VISIBLE : View.GONE);
        textView.setText(text);
    }

    public static final void navigate(Fragment fragment, NavDirections navDirections) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // The keyboard is hidden even when no controller is found and nothing navigates.
        KeyboardHelper.hideKeyboard(fragment);
        NavController navController = findNavController(fragment);
        if (navController != null) {
            navigateWithDirections(navController, navDirections);
        }
    }

    /** NavHostFragment.findNavController, or null when the fragment has no controller. */
    public static final NavController findNavControllerOrNull(Fragment fragment) {
        try {
            // Only IllegalStateException is turned into null; other exceptions still propagate.
            return NavHostFragment.findNavController(fragment);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Entries on the back stack that are destinations, not graphs. */
    private static int destinationCount(NavController navController) {
        int count = 0;
        for (NavBackStackEntry entry : navController.getCurrentBackStack().getValue()) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                count++;
            }
        }
        return count;
    }

    /** Whether the controller has handled the launch intent's deep link (kept in its saved state). */
    private static boolean isDeepLinkHandled(NavController navController) {
        Bundle state = navController.saveState();
        // A missing state bundle counts as not handled.
        return state != null && state.getBoolean(NavController.KEY_DEEP_LINK_HANDLED, false);
    }

    public static final void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "log");
    }
}
