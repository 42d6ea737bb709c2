/*
 * Builds the single DatabaseConfig: one Builder is created, the DBConfiguration hook edits it with
 * the Application as context, and build() copies the result.
 */
package me.mvp.frame.di.module;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.mvp.frame.db.DatabaseConfig;

/**
 * <p>描述：数据库配置模块<p>
 */
@Module
public class DBModule {

    public DBModule() {
    }

    @Singleton
    @Provides
    DatabaseConfig.Builder provideDatabaseConfigBuilder() {
        return new DatabaseConfig.Builder();
    }

    @Singleton
    @Provides
    DatabaseConfig provideDatabaseConfig(Application application, DBConfiguration configuration, DatabaseConfig.Builder builder) {
        // With the default no-op hook, main-thread queries stay allowed, which is the Builder's
        // default.
        configuration.configDatabase(application, builder);
        return builder.build();
    }

    public interface DBConfiguration {
        void configDatabase(Context context, DatabaseConfig.Builder builder);
    }
}
