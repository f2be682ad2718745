package com.umeng.pro;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders painting task briefs by the rank their id maps to, highest first.
 */
public final class IdRankComparator<T> implements Comparator<T> {

  public final Map map;

  public IdRankComparator(Map map) {
    this.map = map;
  }

  /**
   * Arguments are swapped so larger ranks come first; elements must be PaintingTaskBrief.
   */
  @Override
  public final int compare(T a, T b) {
    return ComparisonsKt.compareValues((Long) this.map.get(((PaintingTaskBrief) b).getId()),
        (Long) this.map.get(((PaintingTaskBrief) a).getId()));
  }
}
