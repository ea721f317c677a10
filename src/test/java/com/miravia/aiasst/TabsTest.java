package com.miravia.aiasst;

import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.main.MainViewModel;

import org.junit.Test;

import app.chat.MainHomeFragment;
import app.creation.MainCreationFragment;
import app.databinding.MainTabsBinding;
import ui.main.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: the main screen with its three tabs (Home chat, Creation, My); the tab bar switches pages. */
public class TabsTest extends AppTest {

    /**
     * The cast holds only while the current fragment is the main screen; on any other screen it
     * throws.
     */
    private MainTabsBinding bar() {
        return ((MainFragment) current()).getBinding();
    }

    @Test
    public void tabBarSwitchesPages() {
        launchToMain();
        // Waits until the Home page is resumed, not just created, so the first selection check
        // sees the settled tab bar.
        waitFor(() -> tabPage() instanceof MainHomeFragment && tabPage().isResumed());
        assertTrue(bar().homeTabView.isSelected());

        openTab(R.id.tv_tab_creation, MainCreationFragment.class);
        assertTrue(bar().creationTabView.isSelected());
        assertFalse(bar().homeTabView.isSelected());

        openTab(R.id.tv_tab_my, MyFragment.class);
        assertTrue(bar().myTabView.isSelected());
        assertFalse(bar().creationTabView.isSelected());

        openTab(R.id.tv_tab_home, MainHomeFragment.class);
        assertTrue(bar().homeTabView.isSelected());
        assertFalse(bar().myTabView.isSelected());
    }

    @Test
    public void tabBarHeightIsHandedToThePages() {
        launchToMain();
        MainViewModel viewModel = (MainViewModel) ((MainFragment) current()).viewModel.getValue();
        // Waits until both values are above 0, so the comparison is never made against the 0
        // height from before layout.
        waitFor(() -> bar().tabsDisplayView.getHeight() > 0 && viewModel.tabBarHeight.getValue() > 0);
        assertEquals(bar().tabsDisplayView.getHeight(), (int) viewModel.tabBarHeight.getValue());
    }

    @Test
    public void backOnTheMainScreenClosesTheApp() {
        launchToMain();
        openTab(R.id.tv_tab_my, MyFragment.class);
        // Back goes through the activity's dispatcher, as a system back press would, and is sent
        // from a tab other than Home.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        assertTrue(controller.get().isFinishing());
    }
}
