/*
 * Idle-time setup for the painting task list tabs. Once the main queue is idle it links the tab
 * layout to the fragment's pager, adds the fragment's tab-selected listener and gives each tab a
 * custom indicator view. It styles each tab by whether it is the initial page, applies a loaded
 * font and, when theming is on, themed backgrounds, text colors and icon drawables, then posts
 * selection of the initial tab. Returning false removes the handler after this one run, so later
 * idle periods do not repeat the setup.
 */
package com.umeng.pro;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsalix.art.R;
import kotlin.jvm.internal.Intrinsics;

public final class TabSetupIdleHandler implements MessageQueue.IdleHandler {
  public final PaintingTaskListContainerFragment fragment;

  public TabSetupIdleHandler(PaintingTaskListContainerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean queueIdle() {
    TabLayout tabLayout = PaintingTaskListContainerFragment.getTabLayout(fragment);
    ViewPager pager = fragment.pager;
    // A pager that was never set ends the handler with an exception before any tab work; the throw
    // null line is never reached because the call before it throws.
    if (pager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("pager");
      throw null;
    }
    // setupWithViewPager rebuilds the tabs from the pager's adapter, so it must run before the
    // custom views and styling below, which would otherwise be lost.
    tabLayout.setupWithViewPager(pager);
    TabLayout tabLayout2 = PaintingTaskListContainerFragment.getTabLayout(fragment);
    TabLayout.OnTabSelectedListener listener = (TabLayout.OnTabSelectedListener) fragment.getTabSelectedListener();
    tabLayout2.addOnTabSelectedListener(listener);

    // Without an attached activity the handler still returns false, leaving the tabs linked but
    // unstyled.
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return@addIdleHandler false");
      // The typeface is loaded once and reused for every tab.
      final Typeface typeface = FontLoader.getTypeface(activity, "dmf-cantell-book.ttf");
      // The loop covers 0 through the tab count inclusive, so 3 tabs give i = 0, 1, 2, 3; on the
      // last pass getTabAt returns null and every null check skips it.
      int index = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabCount();
      if (index >= 0) {
        int i = 0;
        while (true) {

          TabLayout.Tab tab = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
          if (tab != null) {
            int layoutResId = R.layout.painting_task_list_tab_indicator_text;
            // Inflating the indicator layout is what gives each tab the text1 and icon children
            // looked up below.
            tab.setCustomView(layoutResId);
          }

          PaintingTaskListContainerFragment.Companion instance = PaintingTaskListContainerFragment.Companion;
          // The initial page gets 18 dp text and a visible icon and every other tab 16 dp with the
          // icon GONE; unit 1 is TypedValue.COMPLEX_UNIT_DIP.
          if (i == instance.getInitialPagePosition()) {
            TabLayout.Tab tab2 = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
            if (tab2 != null) {
              View view = tab2.getCustomView();
              if (view != null) {
                TextView textView = view.findViewById(android.R.id.text1);
                if (textView != null) {

                  textView.setTextSize(1, 18.0f);
                }
              }
            }
            TabLayout.Tab tab3 = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
            if (tab3 != null) {
              View view = tab3.getCustomView();
              if (view != null) {
                ImageView imageView = view.findViewById(android.R.id.icon);
                if (imageView != null) {
                  imageView.setVisibility(View.VISIBLE);
                }
              }
            }
          } else {
            TabLayout.Tab tab4 = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
            if (tab4 != null) {
              View view = tab4.getCustomView();
              if (view != null) {
                TextView textView = view.findViewById(android.R.id.text1);
                if (textView != null) {

                  textView.setTextSize(1, 16.0f);
                }
              }
            }
            TabLayout.Tab tab5 = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
            if (tab5 != null) {
              View view = tab5.getCustomView();
              if (view != null) {
                ImageView imageView = view.findViewById(android.R.id.icon);
                if (imageView != null) {
                  imageView.setVisibility(View.GONE);
                }
              }
            }
          }
          TabLayout.Tab tab6 = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
          if (tab6 != null) {
            View view = tab6.getCustomView();
            if (view != null) {
              TextView textView = view.findViewById(android.R.id.text1);
              if (textView != null) {

                // Unlike size and icon visibility, the font is applied to every tab.
                textView.setTypeface(typeface);
              }
            }
          }

          // Theming touches only the background, text colors and icon drawable; each resource id
          // goes through ThemeConfig.resolve before it is looked up.
          boolean themeEnabled = ThemeConfig.themeEnabled;
          if (themeEnabled) {
            TabLayout.Tab tab7 = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
            if (tab7 != null) {
              Intrinsics.checkNotNullExpressionValue(tab7, "it");
              View view = tab7.getCustomView();
              if (view != null) {
                TextView textView = view.findViewById(android.R.id.text1);
                if (textView != null) {

                  ThemeConfig themeConfig2 = ThemeConfig.INSTANCE;
                  textView.setBackgroundResource(themeConfig2.resolve(R.drawable.painting_task_list_tab_shape_bg));
                }
              }
              View view2 = tab7.getCustomView();
              if (view2 != null) {
                TextView textView2 = view2.findViewById(android.R.id.text1);
                if (textView2 != null) {

                  ColorStateList colorStateList =
                      fragment.getResources().getColorStateList(
                          ThemeConfig.INSTANCE.resolve(R.color.painting_task_list_tab_text_color));
                  textView2.setTextColor(colorStateList);
                }
              }
            }
            TabLayout.Tab tab8 = PaintingTaskListContainerFragment.getTabLayout(fragment).getTabAt(i);
            if (tab8 != null) {
              View view3 = tab8.getCustomView();
              if (view3 != null) {
                ImageView imageView2 = view3.findViewById(android.R.id.icon);
                if (imageView2 != null) {

                  ThemeConfig themeConfig2 = ThemeConfig.INSTANCE;
                  Drawable drawable = fragment.getResources().getDrawable(
                      themeConfig2.resolve(R.drawable.task_sketch_pitch));
                  imageView2.setBackground(drawable);
                }
              }
            }
          }
          if (i == index) {
            break;
          }
          i++;
        }
      }
      // Selection is posted to the tab layout rather than done here, so it runs in a later message
      // after this handler returns; an initial position with no tab selects nothing.
      TabLayout tabLayout3 = PaintingTaskListContainerFragment.getTabLayout(fragment);
      PaintingTaskListContainerFragment.Companion fragmentInstance = PaintingTaskListContainerFragment.Companion;
      TabLayout.Tab tab9 = tabLayout3.getTabAt(
          fragmentInstance.getInitialPagePosition());
      if (tab9 != null) {
        PaintingTaskListContainerFragment.getTabLayout(fragment).post(new SelectTabRunnable(tab9));
      }
    }
    // False unregisters this handler from the queue after one run.
    return false;
  }
}
