/*
 * Supplies an Interpolator that is either a quadratic ease-out (mode 1) or a normalised spring
 * curve (any other mode), plus static helpers for nested scrolling. hitTestUp and hitTestDown
 * descend from a content view into the child under a touch point, shifting the point into each
 * child's coordinates. From that they decide whether the content is at its top or bottom edge
 * there. The other helpers measure a view's natural height, fling or scroll known scrolling
 * widgets and convert dp to pixels with the system display density.
 */
package com.umeng.pro;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

/**
 * 弹簧效果插值器，并提供视图滚动、测量相关的工具方法
 */
public class SpringScroller implements Interpolator {
    public static int value;
    /**
     * Read once, when the class loads, from the system resources' display metrics.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    //归一化常量，使 spring(1.0f) * normalization 等于 1
    public static final float normalization = 1.0f / spring(1.0f);
    /**
     * Since spring(1) times normalization is 1, this is 0 or a tiny rounding remainder; it is
     * added only to positive results.
     */
    public static final float postOffset = 1.0f - spring(1.0f) * normalization;
    /**
     * 1 selects the quadratic ease-out; every other value selects the spring curve.
     */
    public int mode;

    public SpringScroller(int mode) {
        this.mode = mode;
    }

    public static void scrollBy(@NonNull AbsListView absListView, int dx) {
        absListView.scrollListBy(dx);
    }

    public static boolean isScrollable(View child) {
        return child instanceof AbsListView || child instanceof ScrollView || child instanceof ScrollingView
                || child instanceof WebView || child instanceof NestedScrollingChild;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Measures against an unspecified parent of size 0, so a fixed width stays exact and
        // MATCH_PARENT or WRAP_CONTENT leave the width unconstrained.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int heightSpec;
        // Only a positive fixed height is enforced; MATCH_PARENT, WRAP_CONTENT or 0 are measured
        // unconstrained, giving the content's natural height.
        if (lpHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    public float getInterpolation(float t) {
        switch (mode) {
            case 1:
                // At t = 0.5 this gives 1 - 0.25 = 0.75, so motion slows towards the end.
                return 1 - (1 - t) * (1 - t);
            default:
                // At t = 1, spring returns the value normalization was built from, so x is 1.
                float x = normalization * spring(t);
                return x > 0 ? x + postOffset : x;
        }
    }

    public static boolean isNestedScrollable(View child) {
        return (isScrollable(child) || child instanceof ViewPager || child instanceof NestedScrollingParent);
    }

    /**
     * The input is scaled by 8. Below 1 the curve is x - (1 - e^-x), which at x = 1 equals e^-1 ≈
     * 0.3679. That matches the second constant passed to FloatOps.combine; the first constant is 1
     * - e^-1.
     */
    public static float spring(float x) {
        float start = 1.0f;
        x = x * 8;
        if (x < start) {
            return x - (1.0f - (float) Math.exp(-x));
        }
        return FloatOps.combine(start, (float) Math.exp(start - x), 0.63212055f, 0.36787945f);
    }

    /**
     * 滑动影响
     *
     * @param view  要fling 的View
     * @param vecocity 速度
     */
    public static void flingView(View view, int vecocity) {
        // Velocity is applied vertically only; any other view type is left alone.
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(vecocity);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(vecocity);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, vecocity);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(vecocity);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, vecocity);
        }
    }

    //判断view上面是否还有未展示完的内容
    public static boolean hitTestUp(@NonNull View content, PointF point) {
        // Only a visible view that can still scroll up stops the check; an invisible one is looked
        // through.
        if (content.canScrollVertically(-1) && content.getVisibility() == View.VISIBLE) {
            return false;//如果可以滚动，证明上面有未展示完的内容
        }

        // A plain view, or a call without a touch point, counts as being at its top.
        if (!(content instanceof ViewGroup && point != null)) {
            return true;
        }

        // 取出所有子视图，判断触摸点是否在子视图上面
        ViewGroup vg = (ViewGroup) content;
        // 获取所有子视图个数
        int childCount = vg.getChildCount();
        PointF childPoint = new PointF();
        //判断触摸点在哪个子视图上，然后将触摸点进行偏移以便于递归判定
        while (childCount > 0) {
            // Children are scanned from last to first, so the one drawn on top is tested first,
            // and only the first child hit decides the result.
            View child = vg.getChildAt(childCount - 1);//获取最下方视图
            //判断触摸点是否在子视图上
            if (isPointInChild(vg, child, point.x, point.y, childPoint)) {
                Object tag = child.getTag(R.id.srl_tag);
                //如果子视图tag不为 "fixed" 或者 "fixed-bottom"时才进入下一层判断
                if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                    return false;
                } else {
                    // The point moves into the child's coordinates for the recursive call and back
                    // afterwards, since the caller's PointF is shared and must come back
                    // unchanged.
                    point.offset(childPoint.x, childPoint.y);
                    boolean isHit = hitTestUp(child, point);
                    point.offset(-childPoint.x, -childPoint.y);
                    return isHit;
                }
            }
            //递减
            childCount--;
        }
        // No visible child contains the point, so the content counts as at its top.
        return true;
    }

    public static boolean hitTestDown(@NonNull View content, PointF point, boolean fully) {
        // Mirrors hitTestUp for the bottom edge: a visible view that can still scroll down is not
        // at its bottom.
        if (content.canScrollVertically(1) && content.getVisibility() == View.VISIBLE) {
            return false;
        }

        // For leaf or scrolling views with fully false, the view must also be able to scroll up,
        // so content that fits without scrolling does not count as at its bottom.
        if (!(content instanceof ViewGroup && point != null) || isScrollable(content)) {
            return fully || content.canScrollVertically(-1);
        }

        ViewGroup vg = (ViewGroup) content;
        int childCount = vg.getChildCount();
        PointF childPoint = new PointF();
        while (childCount > 0) {
            View child = vg.getChildAt(childCount - 1);
            if (isPointInChild(vg, child, point.x, point.y, childPoint)) {
                Object tag = child.getTag(R.id.srl_tag);
                // Here fixed-top, not fixed-bottom, blocks the check, the reverse of hitTestUp.
                if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                    return false;
                } else {
                    point.offset(childPoint.x, childPoint.y);
                    boolean discard = hitTestDown(child, point, fully);
                    point.offset(-childPoint.x, -childPoint.y);
                    return discard;
                }
            }
            childCount--;
        }

        return fully || content.canScrollVertically(-1);
    }

    //判断触摸点是否在子视图上
    public static boolean isPointInChild(@NonNull View vg, @NonNull View child, float pointX, float pointY, PointF childPoint) {
        //子视图如果不可见就一定不能消费事件
        if (child.getVisibility() == View.VISIBLE) {
            float[] point = new float[]{pointX, pointY};
            // Adds the parent's scroll and subtracts the child's offset: point (100, 50), parent
            // scrolled (0, 200), child at left 20 and top 220 gives (80, 30).
            point[0] += vg.getScrollX() - child.getLeft();
            point[1] += vg.getScrollY() - child.getTop();
            // Bounds are half-open, so a point on the right or bottom edge is outside.
            boolean isHit = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
            if (isHit && childPoint != null) {
                // childPoint receives only the shift applied, so callers can add it to the point
                // and later subtract it.
                childPoint.set(point[0] - pointX, point[1] - pointY);
            }
            return isHit;
        }
        return false;
    }

    public static int dpToPx(float dpValue) {
        // Adding 0.5 before truncation rounds positive values to nearest: at density 2.75, 10 dp
        // is 27.5 and gives 28 px.
        return (int) (dpValue * density + 0.5f);
    }
}
