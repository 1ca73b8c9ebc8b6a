package com.obrorex.bamboo.login.popu;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * 绘画帮助类
 *
 */

public class DrawHelperUtils {


    /**
     * 贝塞尔控制柄长度系数，用于以三次贝塞尔曲线近似 1/4 圆弧
     */
    private static final float BEZIER_OFFSET_FACTOR = 0.55191505f;


    /**
     * 以两段三次贝塞尔曲线画出 start 到 end 之间的半圆
     *
     * @param start   连接点起始坐标
     * @param end     连接点终点坐标
     * @param path    用于绘图的path
     * @param isOuter 半圆凸向的一侧，true 与 false 各凸向相反的一侧
     */
    public static void drawPartCircle(PointF start, PointF end, Path path, boolean isOuter) {
        //计算中心坐标
        PointF center = new PointF(start.x + (end.x - start.x) / 2, start.y + (end.y - start.y) / 2);
        //计算半径
        float radius = (float) Math.sqrt(Math.pow(center.x - start.x, 2) + Math.pow(center.y - start.y, 2));
        // With radius 10 the control handles sit 5.52 units out, which makes each cubic segment a
        // close quarter-circle.
        float offset = radius * BEZIER_OFFSET_FACTOR;
        // Exact float equality picks the vertical branch; any other pair, even nearly vertical,
        // uses the horizontal formulas.
        if (start.x == end.x) { // 垂直情况

            boolean isTopToBottom = end.y - start.y > 0; //true 顶部到底部 false 底部到顶部

            // The sign flips the bulge with the travel direction, so isOuter keeps the same side
            // relative to the direction of travel.
            int x = isTopToBottom ? 1 : -1;

            if (isOuter)
                path.cubicTo(start.x + x * offset, start.y, center.x + x * radius, center.y - x * offset, center.x + x * radius, center.y); //start 到弧的中点
            else
                path.cubicTo(start.x - x * offset, start.y, center.x - x * radius, center.y - x * offset, center.x - x * radius, center.y); //start 到弧的中点

            //第二段 1/4 圆弧：弧的中点到 end
            if (isOuter)
                path.cubicTo(center.x + x * radius, center.y + x * offset, end.x + x * offset, end.y, end.x, end.y);
            else
                path.cubicTo(center.x - x * radius, center.y + x * offset, end.x - x * offset, end.y, end.x, end.y);

        } else {
            // Equal points fall here with radius 0, so both curves collapse onto the start point.
            boolean isleftToright = end.x - start.x > 0; //true 左 到 右  false 右边到左边

            int x = isleftToright ? 1 : -1;
            if (isOuter)
                path.cubicTo(start.x, start.y - x * offset, center.x - x * offset, center.y - x * radius, center.x, center.y - x * radius);//start 到弧的中点
            else
                path.cubicTo(start.x, start.y + x * offset, center.x - x * offset, center.y + x * radius, center.x, center.y + x * radius);//start 到弧的中点

            //第二段 1/4 圆弧：弧的中点到 end
            if (isOuter)
                path.cubicTo(center.x + x * offset, center.y - x * radius, end.x, end.y - x * offset, end.x, end.y);
            else
                path.cubicTo(center.x + x * offset, center.y + x * radius, end.x, end.y + x * offset, end.x, end.y);

        }

    }
}
