/*
 * Animation that spins a view twice around its vertical axis in 500 ms, slowing toward the end.
 * initialize records the view centre and sets the timing. applyTransformation then turns each
 * frame's interpolated time into a Camera rotation whose matrix is shifted to pivot on that
 * centre.
 */
package com.pritania.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class MyAnimation extends Animation {
    /**
     * Half of the width and height from initialize; integer division drops an odd pixel.
     */
    int center_X, center_Y;

    /**
     * 3D效果，通过Camera来得到
     */
    Camera camera = new Camera();

    /**
     * 初始化方法，通过该方法得到该View的中心坐标
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        center_X = width / 2;
        center_Y = height / 2;
        // 设置该动画的执行时间
        setDuration(500);
        // 设置该动画的差值器
        setInterpolator(new DecelerateInterpolator());
    }

    /**
     * 定义每一帧如何进行
     */
    @Override
    protected void applyTransformation(float p_InterpolatedTime, Transformation p_transformation) {
        Matrix matrix = p_transformation.getMatrix();
        // Saving and restoring around the rotation keeps the camera from accumulating angles
        // across frames.
        camera.save();
        // 根据插值时间绕y轴进行3D旋转
        camera.rotateY(p_InterpolatedTime * 720);
        camera.getMatrix(matrix);
        // 设置翻转中心点
        matrix.preTranslate(-center_X, -center_Y);
        matrix.postTranslate(center_X, center_Y);
        camera.restore();
    }
}
