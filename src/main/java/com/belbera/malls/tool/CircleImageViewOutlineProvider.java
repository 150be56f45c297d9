/*
 * Gives a CircleImageView a round outline that fits the largest centered square inside its
 * padding, so shadows and clipping follow the circle. On each call, getOutline asks
 * calculateBounds for that square and uses half its width as the corner radius, which turns the
 * rounded rectangle into a circle.
 */
package com.belbera.malls.tool;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleImageViewOutlineProvider extends ViewOutlineProvider {

  private CircleImageView mCiv;

  public CircleImageViewOutlineProvider(CircleImageView civ) {
    mCiv = civ;
  }

  @Override
  public void getOutline(View view, Outline outline) {
    Rect bounds = calculateBounds();
    // The radius uses integer division, so an odd side of 101 gives a radius of 50.
    outline.setRoundRect(bounds, bounds.width() / 2);
  }

  private Rect calculateBounds() {
    // The bounds come from the view passed to the constructor, not from the view argument. For
    // example, a 200x120 view with 10px padding on every side has 180x100 available, so the side
    // is 100, left is 10+40=50 and top is 10, giving the square (50,10,150,110).
    int availableWidth = mCiv.getWidth() - mCiv.getPaddingLeft() - mCiv.getPaddingRight();
    int availableHeight = mCiv.getHeight() - mCiv.getPaddingTop() - mCiv.getPaddingBottom();

    int sideLength = Math.min(availableWidth, availableHeight);

    int left = mCiv.getPaddingLeft() + (availableWidth - sideLength) / 2;
    int top = mCiv.getPaddingTop() + (availableHeight - sideLength) / 2;

    return new Rect(left, top, left + sideLength, top + sideLength);
  }
}
