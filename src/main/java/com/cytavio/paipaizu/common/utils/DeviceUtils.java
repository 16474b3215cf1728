package com.cytavio.paipaizu.common.utils;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * A device with at most two cores or at most 128 MB of heap counts as low-end.
     */
    public static boolean isLowEndDevice() {
        return Runtime.getRuntime().availableProcessors() <= 2
                || Runtime.getRuntime().maxMemory() <= 128L * 1024L * 1024L;
    }
}
