/*
 * Extends RecyclerView's default item animator so that a change that keeps the same view holder
 * makes the item view grow from scale 1 to 3 with an accelerating curve and then shrink back to 1
 * with a decelerating one. translationZ is set to 1 while this plays. Running sets are kept in
 * animatorMap, keyed by holder. This lets a repeated change cancel the current set and resume at
 * the same point, and lets isRunning, endAnimation and endAnimations see these animations. Changes
 * between two different holders use the default behaviour.
 */
package com.belbera.malls.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An Item Animator that has a scale effect.
 */
public class ScaleUpAndDownItemAnimator extends DefaultItemAnimator {
  /**
   * Only the zoom-in animator is given this duration; the zoom-out animator keeps ValueAnimator's
   * default duration.
   */
  private static final long DURATION_SCALE = 300;
  private static final float MAX_SCALE = 3f;

  private final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2);
  private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2);

  private final ArrayMap<RecyclerView.ViewHolder, AnimatorInfo> animatorMap = new ArrayMap<>();

  @Override
  public boolean animateChange(final RecyclerView.ViewHolder oldHolder, final RecyclerView.ViewHolder newHolder,
      ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
    if (oldHolder != newHolder) {
      return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }
    // An existing entry means this holder is still animating from an earlier change. The play time
    // is read from whichever phase is running so that the new set can continue from there.
    AnimatorInfo existInfo = animatorMap.get(newHolder);
    boolean zoomInActive = false;
    long currentPlayTime = 0;
    if (existInfo != null) {
      zoomInActive = existInfo.zoomInAnimator != null && existInfo.zoomInAnimator.isRunning();
      Animator playing = zoomInActive ? existInfo.zoomInAnimator : existInfo.zoomOutAnimator;
      currentPlayTime = ((ValueAnimator) playing).getCurrentPlayTime();
      // Cancelling the old set runs its end listener, which dispatches finished and removes the
      // holder from the map. The new entry is put in only later, so that removal cannot drop it.
      existInfo.overallAnim.cancel();
    }

    final View itemView = newHolder.itemView;

    ValueAnimator zoomInAnim = null;
    // Zoom-in is built for a fresh change or when the earlier set was interrupted during zoom-in.
    // If it was interrupted during zoom-out, only the rest of the zoom-out plays, so the item does
    // not grow again. Example: interrupted 200 ms into zoom-in, the new zoom-in resumes at 200 ms
    // with 100 ms left, then a full zoom-out follows.
    if (existInfo == null || zoomInActive) {
      zoomInAnim = ValueAnimator.ofFloat(1, MAX_SCALE);
      zoomInAnim.setInterpolator(accelerateInterpolator);
      zoomInAnim.setDuration(DURATION_SCALE);
      zoomInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float value = (float) animation.getAnimatedValue();
          itemView.setScaleX(value);
          itemView.setScaleY(value);
        }
      });
      if (existInfo != null) {
        // this is not exactly the full play time, but just our best guess
        zoomInAnim.setCurrentPlayTime(currentPlayTime);
      }
    }

    ValueAnimator zoomOutAnim = ValueAnimator.ofFloat(MAX_SCALE, 1);
    zoomOutAnim.setInterpolator(decelerateInterpolator);
    zoomOutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        itemView.setScaleX(value);
        itemView.setScaleY(value);
      }
    });
    // Example: if the earlier set was 150 ms into zoom-out, the new set plays only zoom-out,
    // starting from 150 ms.
    if (existInfo != null && !zoomInActive) {
      // this is not exactly the full play time, but just our best guess
      zoomOutAnim.setCurrentPlayTime(currentPlayTime);
    }

    // With both phases the set plays zoom-in and then zoom-out. When zoomInAnim is null, the set
    // plays just the resumed zoom-out.
    AnimatorSet overallAnim = new AnimatorSet();
    if (zoomInAnim != null) {
      overallAnim.playSequentially(zoomInAnim, zoomOutAnim);
    } else {
      overallAnim.play(zoomOutAnim);
    }
    overallAnim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        itemView.setTranslationZ(1);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        itemView.setTranslationZ(0);
        // The finished dispatch balances the true returned from animateChange. Removing the entry
        // lets isRunning become false once no sets remain.
        dispatchAnimationFinished(newHolder);
        animatorMap.remove(newHolder);
      }
    });
    overallAnim.start();

    AnimatorInfo overallInfo = new AnimatorInfo(overallAnim, zoomInAnim, zoomOutAnim);
    animatorMap.put(newHolder, overallInfo);

    return true;
  }

  @Override
  public void endAnimation(RecyclerView.ViewHolder item) {
    super.endAnimation(item);

    if (!animatorMap.isEmpty()) {
      // Cancelling runs the end listener, which removes that entry from the map. Walking from the
      // last index down keeps the indices not yet visited valid.
      for (int i = animatorMap.size() - 1; i >= 0; --i) {
        RecyclerView.ViewHolder viewHolder = animatorMap.keyAt(i);
        if (item == viewHolder) {
          AnimatorInfo info = animatorMap.valueAt(i);
          Animator overallAnim = info.overallAnim;
          overallAnim.cancel();
        }
      }
    }
  }

  @Override
  public boolean isRunning() {
    // Pending scale sets keep the animator reported as running even when the default animator has
    // nothing left.
    return super.isRunning() || !animatorMap.isEmpty();
  }

  @Override
  public void endAnimations() {
    super.endAnimations();

    if (!animatorMap.isEmpty()) {
      for (int i = animatorMap.size() - 1; i >= 0; --i) {
        AnimatorInfo info = animatorMap.valueAt(i);
        Animator overallAnim = info.overallAnim;
        // Each cancel removes its own entry through the end listener, so the map is empty once the
        // loop is done.
        overallAnim.cancel();
      }
    }
  }

  @Override
  public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
    // Returning true makes RecyclerView pass the same holder as old and new on a change, which is
    // the case animateChange handles itself.
    return true;
  }

  /**
   * Holds the set that is started and cancelled, plus its two phases, so that a later change can
   * read the current play time of whichever phase is running.
   */
  private static class AnimatorInfo {
    final Animator overallAnim;
    final ValueAnimator zoomInAnimator;
    final ValueAnimator zoomOutAnimator;

    AnimatorInfo(Animator overallAnim, ValueAnimator zoomInAnimator, ValueAnimator zoomOutAnimator) {
      this.overallAnim = overallAnim;
      this.zoomInAnimator = zoomInAnimator;
      this.zoomOutAnimator = zoomOutAnimator;
    }
  }
}
