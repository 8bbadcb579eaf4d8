package com.quarolio.nativelib.chord;

import androidx.annotation.Keep;

/**
 * The engine a caller gets from EngineManager.getChordEngine().
 */
@Keep
public interface IChordEngine {

    /**
     * 注册和弦监听器
     */
    void setChordCallback(IChordCallback listener);

    /**
     * Run analysing and call listener {@link IChordCallback} on success
     *
     * @return {@code true} is success
     */
    boolean start();

    /**
     * Stop analysing
     */
    void stop();

    /**
     * Whether is in analysing state.
     *
     * @return {@code true} is in calculating
     */
    boolean isRunning();
}
