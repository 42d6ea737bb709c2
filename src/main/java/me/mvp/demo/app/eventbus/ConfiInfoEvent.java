/*
 * Event carrying device configuration as a plain Object.
 */
package me.mvp.demo.app.eventbus;

/**
 * 设备配置信息事件（tag "CONFIG_INFO"），携带 ConfigCmd 或 Config2Cmd
 */
public class ConfiInfoEvent {

    private final Object config;

    public ConfiInfoEvent(Object config) {
        this.config = config;
    }

    /**
     * Subscribers must check the type before casting, because the value is typed as Object.
     */
    public Object getConfig() {
        return config;
    }
}
