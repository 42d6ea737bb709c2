/*
 * Builds and holds the app-wide object graph: a Builder collects four modules, the private
 * constructor wires one provider per binding, and the accessor methods and inject() hand out the
 * shared instances. Every provider is wrapped by DoubleCheck. The first get() runs the module
 * method or constructor factory, and later calls from any thread return that same object for the
 * life of this component. Providers receive other providers rather than values, so wiring the
 * graph constructs nothing. The HTTP client, Retrofit, RxCache, database objects and the rest are
 * created only when an accessor or inject() first reaches them.
 */
package me.mvp.frame.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import me.mvp.frame.base.delegate.ApplicationDelegate;
import me.mvp.frame.base.delegate.ApplicationDelegate_MembersInjector;
import me.mvp.frame.db.DBManager;
import me.mvp.frame.db.DBManager_Factory;
import me.mvp.frame.db.DatabaseConfig;
import me.mvp.frame.di.module.AppConfigModule;
import me.mvp.frame.di.module.AppConfigModule_ProvideBaseImageLoaderStrategyFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideBaseUrlFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideCacheFactoryFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideCacheFileFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideCookieJarFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideDBConfigurationFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideErrorConfigurationFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideGsonConfigurationFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideHttpLogLevelFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideInterceptorsFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideNetworkHandlerFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideOkHttpConfigurationFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideRetrofitConfigurationFactory;
import me.mvp.frame.di.module.AppConfigModule_ProvideRxCacheConfigurationFactory;
import me.mvp.frame.di.module.AppModule;
import me.mvp.frame.di.module.AppModule_ProvideApplicationFactory;
import me.mvp.frame.di.module.AppModule_ProvideExtrasFactory;
import me.mvp.frame.di.module.AppModule_ProvideGsonFactory;
import me.mvp.frame.di.module.AppModule_ProvideRepositoryManagerFactory;
import me.mvp.frame.di.module.DBModule;
import me.mvp.frame.di.module.DBModule_ProvideDatabaseConfigBuilderFactory;
import me.mvp.frame.di.module.DBModule_ProvideDatabaseConfigFactory;
import me.mvp.frame.di.module.HttpModule;
import me.mvp.frame.di.module.HttpModule_ProvideClientFactory;
import me.mvp.frame.di.module.HttpModule_ProvideNetworkInterceptorFactory;
import me.mvp.frame.di.module.HttpModule_ProvideOkHttpClientBuilderFactory;
import me.mvp.frame.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import me.mvp.frame.di.module.HttpModule_ProvideRetrofitFactory;
import me.mvp.frame.di.module.HttpModule_ProvideRxCacheDirectoryFactory;
import me.mvp.frame.di.module.HttpModule_ProvideRxCacheFactory;
import me.mvp.frame.http.NetworkInterceptorHandler;
import me.mvp.frame.http.interceptor.NetworkInterceptor;
import me.mvp.frame.http.interceptor.NetworkInterceptor_Factory;
import me.mvp.frame.integration.ActivityLifecycle;
import me.mvp.frame.integration.ActivityLifecycle_Factory;
import me.mvp.frame.integration.AppManager;
import me.mvp.frame.integration.AppManager_Factory;
import me.mvp.frame.integration.IRepositoryManager;
import me.mvp.frame.integration.RepositoryManager;
import me.mvp.frame.integration.RepositoryManager_Factory;
import me.mvp.frame.integration.cache.Cache;
import me.mvp.frame.widget.imageloader.BaseImageLoaderStrategy;
import me.mvp.frame.widget.imageloader.ImageLoader;
import me.mvp.frame.widget.imageloader.ImageLoader_Factory;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build(). The constructor is private, so a component always
 * starts with its AppModule and AppConfigModule set.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppModule.GsonConfiguration> provideGsonConfigurationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<HttpModule.RetrofitConfiguration> provideRetrofitConfigurationProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<HttpModule.OkHttpConfiguration> provideOkHttpConfigurationProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<NetworkInterceptorHandler> provideNetworkHandlerProvider;

  private Provider<NetworkInterceptor.Level> provideHttpLogLevelProvider;

  /**
   * Builds the NetworkInterceptor from the Application, the NetworkInterceptorHandler and the log
   * level. Its provider is handed to HttpModule in provideNetworkInterceptorProvider, which
   * supplies the Interceptor that the client factory takes.
   */
  private Provider<NetworkInterceptor> networkInterceptorProvider;

  private Provider<Interceptor> provideNetworkInterceptorProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<CookieJar> provideCookieJarProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<HttpModule.RxCacheConfiguration> provideRxCacheConfigurationProvider;

  /**
   * Holds the cache root directory from AppConfigModule. getCacheFile() returns it, and HttpModule
   * derives the RxCache directory from it in provideRxCacheDirectoryProvider, so both see the same
   * cached File.
   */
  private Provider<File> provideCacheFileProvider;

  private Provider<File> provideRxCacheDirectoryProvider;

  private Provider<RxCache> provideRxCacheProvider;

  /**
   * Shared by RepositoryManager, the extras cache and cacheFactory(). Because the provider caches,
   * all three get one factory instance.
   */
  private Provider<Cache.Factory> provideCacheFactoryProvider;

  /**
   * Holds the concrete RepositoryManager. Outside code reaches it only through
   * provideRepositoryManagerProvider, which passes it through AppModule as an IRepositoryManager.
   */
  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<IRepositoryManager> provideRepositoryManagerProvider;

  private Provider<AppModule.GlobalErrorHandler> provideErrorConfigurationProvider;

  private Provider<BaseImageLoaderStrategy> provideBaseImageLoaderStrategyProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Supplies the same configuration object to two places: the DatabaseConfig factory and
   * DBManager.
   */
  private Provider<DBModule.DBConfiguration> provideDBConfigurationProvider;

  private Provider<DatabaseConfig.Builder> provideDatabaseConfigBuilderProvider;

  private Provider<DatabaseConfig> provideDatabaseConfigProvider;

  private Provider<DBManager> dBManagerProvider;

  private Provider<Cache<String, Object>> provideExtrasProvider;

  private Provider<ActivityLifecycle> activityLifecycleProvider;

  /**
   * build() has already ensured that all four module fields are non-null before initialize reads
   * them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in dependency order. Java passes each field's current value into
   * create(), so a provider must be assigned before any factory that takes it, or that factory
   * would receive null. For example, networkInterceptorProvider needs the Application, handler and
   * log-level providers assigned above it. provideClientProvider needs the interceptor and
   * cookie-jar providers set just before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Application provider comes first because most later factories take it: the interceptor,
    // cookie jar, client, Gson, Retrofit, RxCache, cache factory, managers and database config.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideRetrofitConfigurationProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideRetrofitConfigurationFactory.create(
                builder.appConfigModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    this.provideOkHttpConfigurationProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideOkHttpConfigurationFactory.create(
                builder.appConfigModule));

    this.provideOkHttpClientBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientBuilderFactory.create(builder.httpModule));

    this.provideNetworkHandlerProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideNetworkHandlerFactory.create(builder.appConfigModule));

    this.provideHttpLogLevelProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideHttpLogLevelFactory.create(builder.appConfigModule));

    // This only captures the three providers. The interceptor itself is constructed on the first
    // get() through the client chain.
    this.networkInterceptorProvider =
        DoubleCheck.provider(
            NetworkInterceptor_Factory.create(
                provideApplicationProvider,
                provideNetworkHandlerProvider,
                provideHttpLogLevelProvider));

    this.provideNetworkInterceptorProvider =
        DoubleCheck.provider(
            HttpModule_ProvideNetworkInterceptorFactory.create(
                builder.httpModule, networkInterceptorProvider));

    this.provideInterceptorsProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideInterceptorsFactory.create(builder.appConfigModule));

    this.provideCookieJarProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideCookieJarFactory.create(
                builder.appConfigModule, provideApplicationProvider));

    // Combines configuration, builder, network interceptor, handler, extra interceptors and cookie
    // jar into one OkHttpClient. Retrofit and getOkHttpClient() both read this cached client.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(
                builder.httpModule,
                provideApplicationProvider,
                provideOkHttpConfigurationProvider,
                provideOkHttpClientBuilderProvider,
                provideNetworkInterceptorProvider,
                provideNetworkHandlerProvider,
                provideInterceptorsProvider,
                provideCookieJarProvider));

    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideBaseUrlFactory.create(builder.appConfigModule));

    // Assigned later than its field declaration suggests, but still before provideGsonProvider,
    // which is the only factory that takes it.
    this.provideGsonConfigurationProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideGsonConfigurationFactory.create(
                builder.appConfigModule));

    this.provideGsonProvider =
        DoubleCheck.provider(
            AppModule_ProvideGsonFactory.create(
                builder.appModule, provideApplicationProvider, provideGsonConfigurationProvider));

    // Retrofit gets the same cached OkHttpClient and Gson that getOkHttpClient() and getGson()
    // return, plus the base URL and the Retrofit configuration and builder.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitFactory.create(
                builder.httpModule,
                provideApplicationProvider,
                provideRetrofitConfigurationProvider,
                provideRetrofitBuilderProvider,
                provideClientProvider,
                provideBaseUrlProvider,
                provideGsonProvider));

    this.provideRxCacheConfigurationProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideRxCacheConfigurationFactory.create(
                builder.appConfigModule));

    this.provideCacheFileProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideCacheFileFactory.create(
                builder.appConfigModule, provideApplicationProvider));

    // The RxCache directory is derived from the shared cache root, not configured separately.
    // Changing provideCacheFileProvider moves both.
    this.provideRxCacheDirectoryProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRxCacheDirectoryFactory.create(
                builder.httpModule, provideCacheFileProvider));

    // RxCache is built from the Application, its configuration and the derived directory. Its
    // first creation happens when the repository manager is first requested.
    this.provideRxCacheProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRxCacheFactory.create(
                builder.httpModule,
                provideApplicationProvider,
                provideRxCacheConfigurationProvider,
                provideRxCacheDirectoryProvider));

    this.provideCacheFactoryProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideCacheFactoryFactory.create(
                builder.appConfigModule, provideApplicationProvider));

    // Depends on Retrofit, RxCache and the cache factory. The first get() on this provider
    // therefore builds the whole HTTP and cache chain above it if nothing has built it yet.
    this.repositoryManagerProvider =
        DoubleCheck.provider(
            RepositoryManager_Factory.create(
                provideApplicationProvider,
                provideRetrofitProvider,
                provideRxCacheProvider,
                provideCacheFactoryProvider));

    this.provideRepositoryManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideRepositoryManagerFactory.create(
                builder.appModule, repositoryManagerProvider));

    this.provideErrorConfigurationProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideErrorConfigurationFactory.create(
                builder.appConfigModule));

    this.provideBaseImageLoaderStrategyProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideBaseImageLoaderStrategyFactory.create(
                builder.appConfigModule));

    // ImageLoader depends only on the configured strategy, not on the Application or the HTTP
    // stack.
    this.imageLoaderProvider =
        DoubleCheck.provider(
            ImageLoader_Factory.create(provideBaseImageLoaderStrategyProvider));

    this.appManagerProvider =
        DoubleCheck.provider(AppManager_Factory.create(provideApplicationProvider));

    this.provideDBConfigurationProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvideDBConfigurationFactory.create(
                builder.appConfigModule));

    this.provideDatabaseConfigBuilderProvider =
        DoubleCheck.provider(
            DBModule_ProvideDatabaseConfigBuilderFactory.create(builder.dBModule));

    // The built DatabaseConfig combines the Application, the app's DB configuration and a
    // DatabaseConfig.Builder from DBModule.
    this.provideDatabaseConfigProvider =
        DoubleCheck.provider(
            DBModule_ProvideDatabaseConfigFactory.create(
                builder.dBModule,
                provideApplicationProvider,
                provideDBConfigurationProvider,
                provideDatabaseConfigBuilderProvider));

    // DBManager receives both the finished DatabaseConfig and the raw DBConfiguration. These come
    // from the same cached configuration instance that was used to build that DatabaseConfig.
    this.dBManagerProvider =
        DoubleCheck.provider(
            DBManager_Factory.create(
                provideApplicationProvider,
                provideDatabaseConfigProvider,
                provideDBConfigurationProvider));

    // The extras cache is built from the shared Cache.Factory, so it must come after
    // provideCacheFactoryProvider.
    this.provideExtrasProvider =
        DoubleCheck.provider(
            AppModule_ProvideExtrasFactory.create(
                builder.appModule, provideCacheFactoryProvider));

    // Assigned last because it needs appManagerProvider and provideExtrasProvider, which are set
    // above.
    this.activityLifecycleProvider =
        DoubleCheck.provider(
            ActivityLifecycle_Factory.create(
                provideApplicationProvider, appManagerProvider, provideExtrasProvider));
  }

  @Override
  public Application getApplication() {
    // Returns the single cached Application. Every accessor below works the same way: each call
    // returns one instance per component.
    return provideApplicationProvider.get();
  }

  @Override
  public IRepositoryManager getRepositoryManager() {
    // The first call may construct Retrofit, the OkHttpClient, RxCache and the cache factory, so
    // it can be far slower than later calls.
    return provideRepositoryManagerProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideClientProvider.get();
  }

  @Override
  public AppModule.GlobalErrorHandler getGlobalErrorHandler() {
    return provideErrorConfigurationProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public File getCacheFile() {
    // Returns the same File that the RxCache directory was derived from.
    return provideCacheFileProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  @Override
  public DBManager dbManager() {
    return dBManagerProvider.get();
  }

  @Override
  public Cache<String, Object> extras() {
    // Returns the same cache instance that ActivityLifecycle was constructed with.
    return provideExtrasProvider.get();
  }

  @Override
  public Cache.Factory cacheFactory() {
    // Returns the same factory instance that RepositoryManager and the extras cache use.
    return provideCacheFactoryProvider.get();
  }

  @Override
  public void inject(ApplicationDelegate applicationDelegate) {
    // Only the ActivityLifecycle member is written. The delegate receives the component's shared
    // instance, not a new one per call.
    injectApplicationDelegate(applicationDelegate);
  }

  private ApplicationDelegate injectApplicationDelegate(ApplicationDelegate instance) {
    // Calling get() here may trigger construction of AppManager and the extras cache on the first
    // injection.
    ApplicationDelegate_MembersInjector.injectActivityLifecycle(instance, activityLifecycleProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private AppConfigModule appConfigModule;

    private DBModule dBModule;

    private Builder() {}

    /**
     * appModule and appConfigModule must have been set, or build() throws IllegalStateException
     * naming the missing module. httpModule and dBModule fall back to new default instances. For
     * example, builder().appModule(a).appConfigModule(c).build() succeeds with default HTTP and DB
     * modules.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (appConfigModule == null) {
        throw new IllegalStateException(AppConfigModule.class.getCanonicalName() + " must be set");
      }
      if (dBModule == null) {
        this.dBModule = new DBModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here rather than in build(), so the error points at the caller
      // that passed it. The other setters do the same.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder dBModule(DBModule dBModule) {
      this.dBModule = Preconditions.checkNotNull(dBModule);
      return this;
    }

    public Builder appConfigModule(AppConfigModule appConfigModule) {
      this.appConfigModule = Preconditions.checkNotNull(appConfigModule);
      return this;
    }
  }
}
