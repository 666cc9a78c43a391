/*
 * Tests that ShareActionProvider lists the apps that can take a plain-text share and starts the
 * one picked. setUp registers two share targets with Robolectric's package manager, gives the
 * provider the share intent and fills a submenu through onPrepareSubMenu, so every test begins
 * with a two-item menu. The tests then check the item order and the intent started, the veto
 * through shareCondition, and which item indexes ShareIntentFactory accepts.
 */
package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActionProviderTest {
    private Activity page;
    private ShareActionProvider provider;
    private SubMenu subMenu;

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(Custompage313239.class).setup().get();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "A card trick");
        // Targets are added Mail before Chat, and the menu is expected to keep that order.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(share, target("com.example.mail", "Mail"));
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(share, target("com.example.chat", "Chat"));
        provider = new ShareActionProvider(page);
        provider.setShareIntent(share);
        subMenu = new MenuBuilder(page).addSubMenu("Share");
        provider.onPrepareSubMenu(subMenu);
    }

    /**
     * Fills only the ResolveInfo fields needed here: nonLocalizedLabel gives the title without a
     * resource lookup, and activityInfo.name becomes the started class, for example
     * "com.example.chat.Share".
     */
    private static ResolveInfo target(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    @Test
    public void listsTheTargetsAndStartsTheOneChosen() {
        assertEquals(2, subMenu.size());
        assertEquals("Mail", subMenu.getItem(0).getTitle().toString());
        assertEquals("Chat", subMenu.getItem(1).getTitle().toString());

        // Item id 1 picks Chat, the second target, so item ids follow the list index.
        subMenu.performIdentifierAction(1, 0);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("com.example.chat.Share", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        // The started intent must keep the action and text of the shared intent.
        assertEquals("A card trick", started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void conditionThatAnswersTrueStopsTheStart() {
        // When the condition returns true, picking a target must start nothing.
        provider.shareCondition = new ShareCondition() {
            @Override
            public boolean isAvailable() {
                return true;
            }
        };
        subMenu.performIdentifierAction(0, 0);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void indexOutOfRangeGivesNoIntent() {
        // The factory is looked up by the provider's history name; with two targets only indexes 0
        // and 1 are valid, so 2 and -1 give null.
        ShareIntentFactory factory = ShareIntentFactory.get(page, provider.historyName);
        assertNull(factory.intentForItem(2));
        assertNull(factory.intentForItem(-1));
    }
}
