/*
 * Immutable holder of one database option, filled through its nested Builder. The builder starts
 * with main-thread queries allowed, and the caller may switch that off before build() copies the
 * flag into a new config.
 */
package me.mvp.frame.db;

/**
 * <p>描述：数据库配置（DBManager 创建 Room 数据库时使用）<p>
 */
public class DatabaseConfig {

    private final boolean allowMainThreadQueries;

    private DatabaseConfig(Builder builder) {
        this.allowMainThreadQueries = builder.allowMainThreadQueries;
    }

    /**
     * 是否允许在主线程查询（页面直接在主线程调用查询，默认允许）
     */
    public boolean isAllowMainThreadQueries() {
        return allowMainThreadQueries;
    }

    public static class Builder {
        private boolean allowMainThreadQueries = true;

        public Builder allowMainThreadQueries(boolean allow) {
            this.allowMainThreadQueries = allow;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
