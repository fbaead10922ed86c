package com.dorvito.sudokufun.easing;

/**
 * Implementations here take time as progress, where 0 is the start and 1 the end.
 */
public interface Ease {
    /**
     * 计算x
     * 
     * @param MaxX
     *        x的最大值
     * @param time
     *        数值值
     */
    public float ease(float MaxX, float time);
}
