/*
 * View animation that tilts its target about the horizontal axis using a Camera, moving the angle
 * from fromDegrees to toDegrees around the pivot point.
 */
package com.telmerel.apphelper;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class Rotate3dAnimation extends Animation {

    private Camera camera;
    private final float fromDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float toDegrees;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        camera.save();
        // The angle is linear in interpolatedTime; for example, going from 0 to -90, time 0.5
        // gives -45 degrees.
        camera.rotateX(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the rotation and back afterwards makes the view
        // turn around (pivotX, pivotY) instead of its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera exists only after initialize, which the animation framework calls before it
        // applies any frame.
        camera = new Camera();
    }
}
