/*
 * Int constants for the four modes, numbered 0 to 3: Tuning, Play, Practice and Interaction. The
 * private constructor leaves INSTANCE as the only object.
 */
package com.garlavio.smartguitar.data;

public final class ModeType {
    public static final int $stable = 0;
    public static final ModeType INSTANCE = new ModeType();
    
    /**
     * 交互模式
     */
    public static final int Interaction = 3;
    
    /**
     * 随弹
     */
    public static final int Play = 1;
    
    /**
     * 练习模式
     */
    public static final int Practice = 2;
    
    /**
     * 调音
     */
    public static final int Tuning = 0;
    
    private ModeType() {
    }
}
