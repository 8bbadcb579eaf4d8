package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garlavio.DonnerApplication;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.medo.studio.viewmodels.DemoRecordModel;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.garlavio.medo.pages.CitationListFragment;
import com.garlavio.medo.pages.CitationListInjector;
import com.garlavio.medo.pages.CourseRecommendFragment;
import com.garlavio.medo.pages.FragmentVisitor;
import com.garlavio.medo.pages.InstrumentTabsFragment;
import com.garlavio.medo.pages.InstrumentTabsInjector;
import com.garlavio.medo.pages.LibraryTabFragment;
import com.garlavio.medo.pages.MedoLibraryFragment;
import com.garlavio.medo.pages.MedoLibraryFragment2;
import com.garlavio.medo.pages.PageInjector2;
import com.garlavio.medo.pages.PageStateVisitor;
import com.garlavio.medo.pages.PresetItemVisitor;
import com.garlavio.medo.viewmodels.MedoClassroomViewModel;
import com.garlavio.medo.viewmodels.MedoFeedListViewModel;
import com.garlavio.medo.viewmodels.MedoLibraryModel;
import com.garlavio.medo.viewmodels.MedoLibraryPresetModel;
import com.garlavio.net.NetService;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.splash.viewmodels.SplashViewModel;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.help.viewmodels.FeedbackViewModel;
import com.garlavio.settings.viewmodel.SettingsModel;
import com.garlavio.user.viewmodels.AccountBindingViewModel;
import com.garlavio.user.viewmodels.AddEmailViewModel;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.garlavio.user.viewmodels.DeviceTypeSelectViewModel;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.garlavio.fake.pages.HostUrlSettingsActivity;
import com.garlavio.help.HelpCenterActivity;
import com.garlavio.help.pages.FeedbackActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.AccountDeleteActivity;
import com.garlavio.user.pages.AccountDeleteConfirmActivity;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.pages.AccountSafeCNActivity;
import com.garlavio.user.pages.AddEmailPrepareActivity;
import com.garlavio.user.pages.AddEmailVerifyCodeActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;
import com.garlavio.user.pages.ChangePasswordActivity;
import com.garlavio.user.pages.ChangePasswordTypeActivity;
import com.garlavio.user.pages.NewUserConnectActivity;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import com.garlavio.user.pages.ResetPasswordFinalActivity;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.ResetPasswordInputPhoneActivity;
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;
import com.garlavio.user.pages.ResetPasswordVerifyCodePhoneActivity;
import com.garlavio.user.pages.SignInRouterActivity;
import com.garlavio.user.pages.SignInVerifyCodeActivity;
import com.garlavio.user.pages.SignUpVerifyCodeActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.garlavio.user.pages.WechatBindAndSignInCNActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.account.ApiRepository;
import app.account.BindRepository;
import app.account.CourseApi;
import app.account.HomeRepository;
import app.account.MessageRepository;
import app.account.PostRepository;
import app.account.SongRepository;
import app.account.UserRepository;
import app.core.HttpClientProvider;
import app.core.NetModule;
import app.core.NetServiceProvider;
import app.inject.EmailSignInFragment;
import app.inject.EmailSignInInjector;
import app.inject.PhoneSignInFragment;
import app.inject.PhoneSignInFragment2;
import app.inject.PhoneSignInFragmentInjector;
import app.inject.PhoneSignInInjector;
import app.inject.SignInCNActivityInjector;
import app.inject.SignInInjector;
import app.inject.SignUpFragment;
import app.inject.SignUpFragmentInjector;
import app.feedback.FeedbackListener;
import helpdi.HelpCenterComponent;
import app.inject.AccountBindingInjector;
import app.inject.AccountDeleteConfirmActivityInjector;
import app.inject.AccountDeleteInjector;
import app.inject.AccountInfoInjector;
import app.inject.AccountSafeCNActivityInjector;
import app.inject.AddEmailPrepareInjector;
import app.inject.AddEmailVerifyCodeInjector;
import app.inject.AddPasswordActivityInjector;
import app.inject.AuthPage;
import app.inject.AuthPageInjector;
import app.inject.ChangeEmailPrepareCallback;
import app.inject.ChangeEmailVerifyCodeInjector;
import app.inject.ChangePasswordActivityInjector;
import app.inject.ChangePasswordTypeActivityInjector;
import app.inject.NewUserConnectActivityInjector;
import app.inject.ProfileLoggedInFragmentInjector;
import app.inject.ProfileNotLoggedInFragmentInjector;
import app.inject.ResetPasswordEmailInjector;
import app.inject.ResetPasswordFinalActivityInjector;
import app.inject.ResetPasswordInputPhoneActivityInjector;
import app.inject.ResetPasswordVerifyCallback;
import app.inject.ResetPasswordVerifyCodeActivityInjector;
import app.inject.SignInRouterInjector;
import app.inject.SignInVerifyCodeInjector;
import app.inject.SignUpVerifyCodeActivityInjector;
import app.inject.SmartDeviceSelectInjector;
import app.inject.WechatBindAndSignInCNActivityInjector;
import debug.hosturl.HostUrlSettingsInjector;
import settingsdi.SettingsActivityInjector;
import app.main2.MainActivityListener;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import splash.SplashActivityInjector;

/**
 * The application component that InjectedApplication builds. The program creates it itself, in
 * place of the code Hilt's processor would generate: it builds the components under it (activity
 * retained, activity, fragment, view model, service), implements the injector interfaces the
 * Hilt_ bases cast their component to, and provides the view models and injected fields of those
 * classes.
 *
 * Members are grouped by part (start and shell, account ...). A part adds its injector
 * interfaces to the component classes below and its providers to its own group, so parts added
 * side by side merge cleanly. The abstract components of this package list every injector of the
 * app: this class extends ActivityComponent (application level), and its retained and view model
 * components extend ServiceComponent and FragmentComponent, and its service component extends
 * DialogComponent, whose interfaces are all in the build; once all the interfaces that
 * ApplicationComponent and PageComponent list are in the build, the activity and fragment
 * components here extend those instead of listing their own.
 */
public final class AppComponent extends ActivityComponent {

    public final ApplicationContextModule applicationContextModule;

    // ---- singletons: network ----

    public final NetModule netModule = new NetModule();
    public final Provider<NetService> netServiceProvider =
            DoubleCheck.provider((Provider<NetService>) () -> NetServiceProvider.provideNetService(netModule));
    public final Provider<OkHttpClient> httpClientProvider =
            DoubleCheck.provider((Provider<OkHttpClient>) () -> HttpClientProvider.provideHttpClient(netModule));

    // ---- singletons: repositories ----

    public final Provider<UserRepository> userRepositoryProvider =
            DoubleCheck.provider((Provider<UserRepository>) () -> new UserRepository(netServiceProvider.get()));
    public final Provider<ApiRepository> apiRepositoryProvider =
            DoubleCheck.provider((Provider<ApiRepository>) () -> new ApiRepository(netServiceProvider.get(), httpClientProvider.get()));
    public final Provider<CourseApi> courseApiProvider =
            DoubleCheck.provider((Provider<CourseApi>) () -> new CourseApi(netServiceProvider.get()));
    public final Provider<app.account.EffectorApi> effectorApiProvider =
            DoubleCheck.provider((Provider<app.account.EffectorApi>) () -> new app.account.EffectorApi(netServiceProvider.get()));
    public final Provider<BindRepository> bindRepositoryProvider =
            DoubleCheck.provider((Provider<BindRepository>) () -> new BindRepository(netServiceProvider.get()));
    public final Provider<MessageRepository> messageRepositoryProvider =
            DoubleCheck.provider((Provider<MessageRepository>) () -> new MessageRepository(netServiceProvider.get()));
    public final Provider<SongRepository> songRepositoryProvider =
            DoubleCheck.provider((Provider<SongRepository>) () -> new SongRepository(netServiceProvider.get()));
    public final Provider<PostRepository> postRepositoryProvider =
            DoubleCheck.provider((Provider<PostRepository>) () -> new PostRepository(netServiceProvider.get()));

    // ---- singletons: synthesizer ----

    public final Provider<HomeRepository> homeRepositoryProvider =
            DoubleCheck.provider((Provider<HomeRepository>) () -> new HomeRepository(netServiceProvider.get()));

    // ---- singletons: devices ----

    public final Provider<com.garlavio.smartguitar.net.QuarolioNetService> quarolioNetServiceProvider =
            DoubleCheck.provider((Provider<com.garlavio.smartguitar.net.QuarolioNetService>) () ->
                    network.QuarolioServiceHolder.provideQuarolioService(new network.QuarolioServiceFactory()));
    public final Provider<com.garlavio.smartguitar.net.DownloadNetService> downloadNetServiceProvider =
            DoubleCheck.provider((Provider<com.garlavio.smartguitar.net.DownloadNetService>) () ->
                    network.DownloadServiceHolder.provideDownloadService(new network.DownloadServiceFactory()));
    public final Provider<app.obnelio.remote.DeviceRepository> deviceRepositoryProvider =
            DoubleCheck.provider((Provider<app.obnelio.remote.DeviceRepository>) () -> new app.obnelio.remote.DeviceRepository(
                    quarolioNetServiceProvider.get(), netServiceProvider.get(), downloadNetServiceProvider.get()));

    // ---- singletons: G1 songs ----

    public final Provider<app.music.remote.SongRepository> g1SongRepositoryProvider =
            DoubleCheck.provider((Provider<app.music.remote.SongRepository>) () -> new app.music.remote.SongRepository(netServiceProvider.get()));

    public final Provider<app.music.remote.MusicRepository> musicRepositoryProvider =
            DoubleCheck.provider((Provider<app.music.remote.MusicRepository>) () -> new app.music.remote.MusicRepository(netServiceProvider.get()));

    public final Provider<app.music.remote.PresetRepository> g1PresetRepositoryProvider =
            DoubleCheck.provider((Provider<app.music.remote.PresetRepository>) () -> new app.music.remote.PresetRepository(netServiceProvider.get()));

    // ---- singletons: synthesizer ----

    public final Provider<app.account.FollowRepository> followRepositoryProvider =
            DoubleCheck.provider((Provider<app.account.FollowRepository>) () -> new app.account.FollowRepository(netServiceProvider.get()));

    // ---- singletons: songs, tabs, comments and EQ ----

    public final Provider<app.account.DataRepository> dataRepositoryProvider =
            DoubleCheck.provider((Provider<app.account.DataRepository>) () -> new app.account.DataRepository(netServiceProvider.get()));
    public final Provider<app.account.TabRepository> tabRepositoryProvider =
            DoubleCheck.provider((Provider<app.account.TabRepository>) () -> new app.account.TabRepository(netServiceProvider.get()));
    public final Provider<app.account.CommentRepository> commentRepositoryProvider =
            DoubleCheck.provider((Provider<app.account.CommentRepository>) () -> new app.account.CommentRepository(netServiceProvider.get()));
    public final Provider<app.music.remote.EarthquakeRepository> earthquakeRepositoryProvider =
            DoubleCheck.provider((Provider<app.music.remote.EarthquakeRepository>) () -> new app.music.remote.EarthquakeRepository(netServiceProvider.get()));

    // ---- singletons: songs, tabs, chords, contests, courses, study and video ----

    public final Provider<app.account.ScoreRepository> scoreRepositoryProvider =
            DoubleCheck.provider((Provider<app.account.ScoreRepository>) () -> new app.account.ScoreRepository(netServiceProvider.get()));
    public final Provider<app.account.AccountRepository> chordRepositoryProvider =
            DoubleCheck.provider((Provider<app.account.AccountRepository>) () -> new app.account.AccountRepository(netServiceProvider.get()));
    // ---- singletons: drum scores, fretboard lights ----

    public final Provider<app.account.ScoreApi> scoreApiProvider =
            DoubleCheck.provider((Provider<app.account.ScoreApi>) () -> new app.account.ScoreApi(netServiceProvider.get()));
    public final Provider<app.account.FretboardApi> fretboardApiProvider =
            DoubleCheck.provider((Provider<app.account.FretboardApi>) () -> new app.account.FretboardApi(netServiceProvider.get()));

    // ---- singletons: invites ----

    public final Provider<repository.InviteRepository> inviteRepositoryProvider =
            DoubleCheck.provider((Provider<repository.InviteRepository>) () -> new repository.InviteRepository(netServiceProvider.get()));

    private AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule module;

        private Builder() {
        }

        public Builder module(ApplicationContextModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
            return new AppComponent(module);
        }
    }

    // ---- entry points of the application component ----

    @Override
    public void injectApplication(DonnerApplication application) {
        // The application has no injected fields.
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Nothing binds the flag; FragmentGetContextFix reads an empty set as its default.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new RetainedComponent();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                Preconditions.checkBuilderRequirement(service, Service.class);
                return new ServiceLevelComponent();
            }
        };
    }

    /**
     * The view models with constructor parameters, by class name. HiltViewModelFactory builds
     * the ones named here from a view model component; any other view model falls through to the
     * activity's or fragment's own default factory.
     */
    public Map<String, Provider<ViewModel>> viewModelProviders(SavedStateHandle savedStateHandle) {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // start and shell
        map.put("com.garlavio.splash.viewmodels.SplashViewModel",
                () -> new SplashViewModel(userRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.main.viewmodels.MainViewModel",
                () -> new MainViewModel(apiRepositoryProvider.get(), courseApiProvider.get(),
                        bindRepositoryProvider.get(), userRepositoryProvider.get(), apiRepositoryProvider.get()));
        // the studio models MainActivity keeps for the synthesizer pages
        map.put("com.garlavio.medo.studio.viewmodels.DemoRecordModel",
                () -> new DemoRecordModel(songRepositoryProvider.get(), apiRepositoryProvider.get(),
                        postRepositoryProvider.get()));
        map.put("com.garlavio.medo.studio.viewmodels.SampleRecordModel",
                () -> new SampleRecordModel(songRepositoryProvider.get()));
        // the first-run question guide
        map.put("com.garlavio.guide.viewmodels.GuideViewModel",
                () -> new com.garlavio.guide.viewmodels.GuideViewModel(courseApiProvider.get(), userRepositoryProvider.get()));
        // synthesizer: the tab pages of the SYNTHESIZER shell
        map.put("com.garlavio.medo.viewmodels.MedoLibraryModel",
                () -> new MedoLibraryModel(songRepositoryProvider.get(), postRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.MedoSongDetailModel",
                () -> new com.garlavio.medo.viewmodels.MedoSongDetailModel(songRepositoryProvider.get(), postRepositoryProvider.get(), commentRepositoryProvider.get(), followRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.MedoLibraryPresetModel",
                () -> new MedoLibraryPresetModel(songRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.MedoClassroomViewModel",
                () -> new MedoClassroomViewModel(homeRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.MedoFeedListViewModel",
                () -> new MedoFeedListViewModel(songRepositoryProvider.get(), postRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.MedoTrackModel",
                () -> new com.garlavio.medo.viewmodels.MedoTrackModel(songRepositoryProvider.get(), followRepositoryProvider.get()));
        // account
        map.put("com.garlavio.user.viewmodels.ProfileViewModel",
                () -> new ProfileViewModel(userRepositoryProvider.get(), apiRepositoryProvider.get(),
                        messageRepositoryProvider.get(), bindRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.ResetPasswordViewModel",
                () -> new ResetPasswordViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.DeviceTypeSelectViewModel",
                () -> new DeviceTypeSelectViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.AccountBindingViewModel",
                () -> new AccountBindingViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.AddEmailViewModel",
                () -> new AddEmailViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.ChangeEmailViewModel",
                () -> new ChangeEmailViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.ChangePasswordViewModel",
                () -> new ChangePasswordViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.settings.viewmodel.SettingsModel",
                () -> new SettingsModel(apiRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.help.viewmodels.FeedbackViewModel",
                () -> new FeedbackViewModel(userRepositoryProvider.get()));
        // devices: the Connections tab pages
        map.put("com.garlavio.smartguitar.viewmodel.DeviceViewModel",
                () -> new com.garlavio.smartguitar.viewmodel.DeviceViewModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.drum.viewmodels.DrumViewModel",
                () -> new com.garlavio.drum.viewmodels.DrumViewModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.MedoModel",
                () -> new com.garlavio.medo.viewmodels.MedoModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.musician.viewmodles.MusicianModel",
                () -> new com.garlavio.musician.viewmodles.MusicianModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.piano.viewmodels.PianoViewModel",
                () -> new com.garlavio.piano.viewmodels.PianoViewModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.ded260.viewmodels.DED260SettingsViewModel",
                () -> new com.garlavio.ded260.viewmodels.DED260SettingsViewModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        // G1 songs: the Profile tab's song lists
        map.put("com.garlavio.g1.songs.viewmodels.G1FavoriteViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1FavoriteViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1SongPlayedHistoryViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1SongPlayedHistoryViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1MyCreationViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1MyCreationViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1ChordEditViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1ChordEditViewModel(g1SongRepositoryProvider.get(),
                        apiRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.ChordEditViewModel",
                () -> new com.garlavio.flowkey.viewmodels.ChordEditViewModel(g1SongRepositoryProvider.get(), apiRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1SongPlay4ViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1SongPlay4ViewModel(g1SongRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1ChordStepPlayViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1ChordStepPlayViewModel(g1SongRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.songs.viewmodels.FKSongPlayViewModel",
                () -> new com.garlavio.flowkey.songs.viewmodels.FKSongPlayViewModel(g1SongRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.smartguitar.viewmodel.SmartGuitarModel",
                () -> new com.garlavio.smartguitar.viewmodel.SmartGuitarModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1ConnectedViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1ConnectedViewModel(g1SongRepositoryProvider.get(),
                        g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1SongPlayViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1SongPlayViewModel(g1SongRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1ChordSongPlay4PreviewViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1ChordSongPlay4PreviewViewModel(g1SongRepositoryProvider.get(),
                        musicRepositoryProvider.get(), g1PresetRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1ChordSongPreviewViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1ChordSongPreviewViewModel(g1SongRepositoryProvider.get(),
                        apiRepositoryProvider.get(), musicRepositoryProvider.get()));
        // courses
        map.put("com.garlavio.course.viewmodels.SmartCourseViewModel",
                () -> new com.garlavio.course.viewmodels.SmartCourseViewModel(apiRepositoryProvider.get()));
        map.put("com.garlavio.study.viewmodels.CourseViewModel",
                () -> new com.garlavio.study.viewmodels.CourseViewModel(courseApiProvider.get()));
        map.put("com.garlavio.video.viewmodels.VideoViewModel",
                () -> new com.garlavio.video.viewmodels.VideoViewModel(courseApiProvider.get()));
        map.put("com.garlavio.instructor.viewmodels.InstructorViewModel",
                () -> new com.garlavio.instructor.viewmodels.InstructorViewModel(courseApiProvider.get(), courseApiProvider.get()));
        map.put("com.garlavio.study.viewmodels.ScheduleViewModel",
                () -> new com.garlavio.study.viewmodels.ScheduleViewModel(courseApiProvider.get()));
        // view models of the screens the start path reaches
        map.put("com.garlavio.drum.viewmodels.SongSetListViewModel",
                () -> new com.garlavio.drum.viewmodels.SongSetListViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.songs.viewmodels.FKSongPlayPreviewViewModel",
                () -> new com.garlavio.flowkey.songs.viewmodels.FKSongPlayPreviewViewModel(g1SongRepositoryProvider.get(), musicRepositoryProvider.get(), g1PresetRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKDrumOrBassStyleViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKDrumOrBassStyleViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKDrumStylesViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKDrumStylesViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKFeaturedSongsViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKFeaturedSongsViewModel(g1SongRepositoryProvider.get(), homeRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKPickChordStyleMainViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKPickChordStyleMainViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKPresetEditViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKPresetEditViewModel(g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKPresetsViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKPresetsViewModel(g1SongRepositoryProvider.get(), g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.PresetListViewModel",
                () -> new com.garlavio.flowkey.viewmodels.PresetListViewModel(g1SongRepositoryProvider.get(), g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.SoundBankListViewModel",
                () -> new com.garlavio.flowkey.viewmodels.SoundBankListViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1SongCreateViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1SongCreateViewModel(g1SongRepositoryProvider.get(), apiRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1AutoPlayPresetSelectViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1AutoPlayPresetSelectViewModel(g1SongRepositoryProvider.get(), g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1EQViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1EQViewModel(earthquakeRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1PickChordStyleInstrumentsViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1PickChordStyleInstrumentsViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1PickChordStyleListViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1PickChordStyleListViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1PresetListViewModel2",
                () -> new com.garlavio.g1.preset.viewmodels.G1PresetListViewModel2(g1SongRepositoryProvider.get(), g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1BasicSongsViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1BasicSongsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1CollectionSongsViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1CollectionSongsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.viewmodels.G1FeaturedSongsViewModel",
                () -> new com.garlavio.g1.viewmodels.G1FeaturedSongsViewModel(g1SongRepositoryProvider.get(), homeRepositoryProvider.get()));
        map.put("com.garlavio.g1.viewmodels.G1LibSongsViewModel",
                () -> new com.garlavio.g1.viewmodels.G1LibSongsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.viewmodels.G1SettingsViewModel",
                () -> new com.garlavio.g1.viewmodels.G1SettingsViewModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.CommentViewModel",
                () -> new com.garlavio.medo.viewmodels.CommentViewModel(commentRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.MedoSongPostModel",
                () -> new com.garlavio.medo.viewmodels.MedoSongPostModel(songRepositoryProvider.get(), postRepositoryProvider.get(), commentRepositoryProvider.get(), followRepositoryProvider.get()));
        map.put("com.garlavio.notification.viewmodels.NotificationViewModel",
                () -> new com.garlavio.notification.viewmodels.NotificationViewModel(messageRepositoryProvider.get()));
        map.put("com.garlavio.songs.viewmodels.SongViewModel",
                () -> new com.garlavio.songs.viewmodels.SongViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.songs.viewmodels.SongsViewModel",
                () -> new com.garlavio.songs.viewmodels.SongsViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.study.viewmodels.DrumCoursesViewModel",
                () -> new com.garlavio.study.viewmodels.DrumCoursesViewModel(homeRepositoryProvider.get(), dataRepositoryProvider.get()));
        map.put("com.garlavio.tabs.viewmodel.TabDetailViewModel",
                () -> new com.garlavio.tabs.viewmodel.TabDetailViewModel(tabRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.ProfileLoggedInViewModel",
                () -> new com.garlavio.user.viewmodels.ProfileLoggedInViewModel(apiRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.RegionsViewModel",
                () -> new com.garlavio.user.viewmodels.RegionsViewModel(apiRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.SiteRegionModel",
                () -> new com.garlavio.user.viewmodels.SiteRegionModel(userRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.UserProfileViewModel",
                () -> new com.garlavio.user.viewmodels.UserProfileViewModel(userRepositoryProvider.get(), followRepositoryProvider.get()));
        map.put("com.garlavio.device.midi.viewmodels.MidiUSBViewModel",
                () -> new com.garlavio.device.midi.viewmodels.MidiUSBViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKSettingsViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKSettingsViewModel(deviceRepositoryProvider.get(), userRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1PresetImagesViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1PresetImagesViewModel(g1PresetRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKPickChordStyleListViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKPickChordStyleListViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKCreationEditPresetSelectViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKCreationEditPresetSelectViewModel(g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.flowkey.viewmodels.FKPresetSelectViewModel",
                () -> new com.garlavio.flowkey.viewmodels.FKPresetSelectViewModel(g1SongRepositoryProvider.get(), g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.ReportViewModel",
                () -> new com.garlavio.medo.viewmodels.ReportViewModel(postRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.FollowViewModel",
                () -> new com.garlavio.medo.viewmodels.FollowViewModel(followRepositoryProvider.get()));
        map.put("com.garlavio.medo.viewmodels.UserProfileSamplesViewModel",
                () -> new com.garlavio.medo.viewmodels.UserProfileSamplesViewModel(songRepositoryProvider.get()));
        map.put("com.garlavio.medo.studio.viewmodels.SampleEditModel",
                () -> new com.garlavio.medo.studio.viewmodels.SampleEditModel(songRepositoryProvider.get(), apiRepositoryProvider.get()));
        map.put("com.garlavio.medo.studio.viewmodels.SampleRecordedModel",
                () -> new com.garlavio.medo.studio.viewmodels.SampleRecordedModel(songRepositoryProvider.get(), apiRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1PresetSelectViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1PresetSelectViewModel(g1SongRepositoryProvider.get(), g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1DrumOrBassStyleViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1DrumOrBassStyleViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1DrumStylesViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1DrumStylesViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1CollectionsViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1CollectionsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1SongListViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1SongListViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1SongsViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1SongsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1EasyPlaySongsViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1EasyPlaySongsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.medo.studio.viewmodels.SongEditInfoModel",
                () -> new com.garlavio.medo.studio.viewmodels.SongEditInfoModel(songRepositoryProvider.get(), apiRepositoryProvider.get()));
        map.put("com.garlavio.songs.viewmodels.SongsListViewModel",
                () -> new com.garlavio.songs.viewmodels.SongsListViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.songs.viewmodels.SongsGenresViewModel",
                () -> new com.garlavio.songs.viewmodels.SongsGenresViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.songs.viewmodels.SongsHistoryViewModel",
                () -> new com.garlavio.songs.viewmodels.SongsHistoryViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1CreationViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1CreationViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.creation.viewmodels.G1LyricEditViewModel",
                () -> new com.garlavio.g1.creation.viewmodels.G1LyricEditViewModel(g1SongRepositoryProvider.get(), apiRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.invite.viewmodels.MyCodesViewModel",
                () -> new com.garlavio.invite.viewmodels.MyCodesViewModel(bindRepositoryProvider.get(), inviteRepositoryProvider.get()));
        map.put("com.garlavio.medo.studio.viewmodels.TrackSelectModel",
                () -> new com.garlavio.medo.studio.viewmodels.TrackSelectModel(songRepositoryProvider.get()));
        map.put("com.garlavio.songs.viewmodels.SongBasicPracticeViewModel",
                () -> new com.garlavio.songs.viewmodels.SongBasicPracticeViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.songs.viewmodels.ReceiveRewardViewModel",
                () -> new com.garlavio.songs.viewmodels.ReceiveRewardViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.drum.viewmodels.DrumRGBSettingsViewModel",
                () -> new com.garlavio.drum.viewmodels.DrumRGBSettingsViewModel(deviceRepositoryProvider.get()));
        map.put("com.garlavio.g1.search.viewmodels.G1SearchSongsViewModel",
                () -> new com.garlavio.g1.search.viewmodels.G1SearchSongsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.g1.search.viewmodels.G1SearchSongCollectionsViewModel",
                () -> new com.garlavio.g1.search.viewmodels.G1SearchSongCollectionsViewModel(g1SongRepositoryProvider.get()));
        map.put("com.garlavio.user.viewmodels.PublishedXmlViewModel",
                () -> new com.garlavio.user.viewmodels.PublishedXmlViewModel(courseApiProvider.get(), apiRepositoryProvider.get()));
        map.put("com.garlavio.smartguitar.viewmodel.ConnectingModel",
                () -> new com.garlavio.smartguitar.viewmodel.ConnectingModel(userRepositoryProvider.get()));
        map.put("com.garlavio.device.midi.viewmodels.AddDeviceViewModel",
                () -> new com.garlavio.device.midi.viewmodels.AddDeviceViewModel(userRepositoryProvider.get()));
        map.put("com.garlavio.effector.viewmodels.EffectorMainViewModel",
                () -> new com.garlavio.effector.viewmodels.EffectorMainViewModel());
        map.put("com.garlavio.musician.viewmodles.CloudEffectorsModel",
                () -> new com.garlavio.musician.viewmodles.CloudEffectorsModel(effectorApiProvider.get()));
        map.put("com.garlavio.musician.viewmodles.CloudEffectorDetailModel",
                () -> new com.garlavio.musician.viewmodles.CloudEffectorDetailModel(effectorApiProvider.get()));
        // ---- synthesizer ----
        map.put("com.garlavio.medo.studio.viewmodels.CollectionSongsViewModel",
                () -> new com.garlavio.medo.studio.viewmodels.CollectionSongsViewModel(songRepositoryProvider.get(), postRepositoryProvider.get()));
        map.put("com.garlavio.medo.studio.viewmodels.CollectionSampleViewModel",
                () -> new com.garlavio.medo.studio.viewmodels.CollectionSampleViewModel(songRepositoryProvider.get()));
        map.put("com.garlavio.medo.studio.viewmodels.CollectionSynthViewModel",
                () -> new com.garlavio.medo.studio.viewmodels.CollectionSynthViewModel(songRepositoryProvider.get()));
        // ---- drum scores and practice, fretboard lights, fake connect ----
        map.put("com.garlavio.drum.viewmodels.DrumScoreViewModel",
                () -> new com.garlavio.drum.viewmodels.DrumScoreViewModel(scoreApiProvider.get()));
        map.put("com.garlavio.drum.viewmodels.DrumScoresViewModel",
                () -> new com.garlavio.drum.viewmodels.DrumScoresViewModel(scoreApiProvider.get()));
        map.put("com.garlavio.drum.viewmodels.DrumPracticeViewModel",
                () -> new com.garlavio.drum.viewmodels.DrumPracticeViewModel(dataRepositoryProvider.get(), courseApiProvider.get()));
        map.put("com.garlavio.drum.viewmodels.DrumSelectDomainViewModel",
                () -> new com.garlavio.drum.viewmodels.DrumSelectDomainViewModel(courseApiProvider.get()));
        map.put("com.garlavio.lordazo.viewmodels.LordazoListViewModel",
                () -> new com.garlavio.lordazo.viewmodels.LordazoListViewModel(fretboardApiProvider.get()));
        map.put("com.garlavio.lordazo.viewmodels.LordazoEditorViewModel",
                () -> new com.garlavio.lordazo.viewmodels.LordazoEditorViewModel(fretboardApiProvider.get()));
        map.put("com.garlavio.smartguitar.viewmodel.FakeConnectViewModel",
                () -> new com.garlavio.smartguitar.viewmodel.FakeConnectViewModel(deviceRepositoryProvider.get()));
        // ---- album ----
        map.put("com.garlavio.album.viewmodels.AlbumViewModel",
                () -> new com.garlavio.album.viewmodels.AlbumViewModel());
        // ---- G1: preset edit and its style pages, EQ edit, IR bodies, rankings ----
        map.put("com.garlavio.g1.preset.viewmodels.G1PresetEditViewModel3",
                () -> new com.garlavio.g1.preset.viewmodels.G1PresetEditViewModel3(g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1CreationPresetListViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1CreationPresetListViewModel(g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1EQEditViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1EQEditViewModel(earthquakeRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1IRBodyViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1IRBodyViewModel(musicRepositoryProvider.get(), g1PresetRepositoryProvider.get(), musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.preset.viewmodels.G1PIRBodyListViewModel",
                () -> new com.garlavio.g1.preset.viewmodels.G1PIRBodyListViewModel(musicRepositoryProvider.get()));
        map.put("com.garlavio.g1.songs.viewmodels.G1SheetRankingViewModel",
                () -> new com.garlavio.g1.songs.viewmodels.G1SheetRankingViewModel(g1SongRepositoryProvider.get()));
        // ---- songs, tabs, chords, contests, courses, study and video ----
        map.put("com.garlavio.songs.viewmodels.SongContestViewModel",
                () -> new com.garlavio.songs.viewmodels.SongContestViewModel(dataRepositoryProvider.get()));
        map.put("com.garlavio.chord.viewmodel.ChordsViewModel",
                () -> new com.garlavio.chord.viewmodel.ChordsViewModel(chordRepositoryProvider.get()));
        map.put("com.garlavio.tabs.viewmodel.TabsViewModel",
                () -> new com.garlavio.tabs.viewmodel.TabsViewModel(tabRepositoryProvider.get()));
        map.put("com.garlavio.library.viewmodels.LibraryScoreViewModel",
                () -> new com.garlavio.library.viewmodels.LibraryScoreViewModel(scoreRepositoryProvider.get()));
        map.put("com.garlavio.library.viewmodels.LibraryViewModel",
                () -> new com.garlavio.library.viewmodels.LibraryViewModel(scoreRepositoryProvider.get()));
        map.put("com.garlavio.study.viewmodels.CoursesViewModel",
                () -> new com.garlavio.study.viewmodels.CoursesViewModel(homeRepositoryProvider.get(), courseApiProvider.get()));
        map.put("com.garlavio.study.viewmodels.CourseChildrenViewModel",
                () -> new com.garlavio.study.viewmodels.CourseChildrenViewModel(courseApiProvider.get()));
        map.put("com.garlavio.study.viewmodels.HomeViewModel",
                () -> new com.garlavio.study.viewmodels.HomeViewModel(scoreRepositoryProvider.get(), courseApiProvider.get()));
        map.put("com.garlavio.study.viewmodels.ProgressViewModel",
                () -> new com.garlavio.study.viewmodels.ProgressViewModel(courseApiProvider.get()));
        map.put("com.garlavio.study.viewmodels.StudyViewModel",
                () -> new com.garlavio.study.viewmodels.StudyViewModel(scoreRepositoryProvider.get(), courseApiProvider.get(), dataRepositoryProvider.get()));
        // ---- FlowKey music sheets ----
        map.put("com.garlavio.flowkey.viewmodels.MusicSheetViewModel", com.garlavio.flowkey.viewmodels.MusicSheetViewModel::new);
        map.put("com.garlavio.flowkey.viewmodels.MusicSheetSeriesViewModel",
                () -> new com.garlavio.flowkey.viewmodels.MusicSheetSeriesViewModel(homeRepositoryProvider.get()));
        // ---- invites ----
        map.put("com.garlavio.invite.viewmodels.ShareInBatchViewModel",
                () -> new com.garlavio.invite.viewmodels.ShareInBatchViewModel(inviteRepositoryProvider.get()));
        map.put("com.garlavio.invite.viewmodels.SharedInBatchDetailViewModel",
                () -> new com.garlavio.invite.viewmodels.SharedInBatchDetailViewModel(inviteRepositoryProvider.get()));
        map.put("com.garlavio.invite.viewmodels.UnusedInvitationCodeViewModel",
                () -> new com.garlavio.invite.viewmodels.UnusedInvitationCodeViewModel(inviteRepositoryProvider.get()));
        map.put("com.garlavio.invite.viewmodels.UsedInvitationCodeViewModel",
                () -> new com.garlavio.invite.viewmodels.UsedInvitationCodeViewModel(inviteRepositoryProvider.get()));
        // ---- G1 test commands ----
        map.put("com.garlavio.g1.viewmodels.G1TextCommandViewModel",
                () -> new com.garlavio.g1.viewmodels.G1TextCommandViewModel(musicRepositoryProvider.get()));
        return map;
    }

    public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModelProviders(new SavedStateHandle()).keySet(), new ViewModelBuilder());
    }

    /**
     * Lives as long as the activity's view model store, across configuration changes.
     */
    public final class RetainedComponent extends ServiceComponent {
        public final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ActivityComponent build() {
                    Preconditions.checkBuilderRequirement(activity, Activity.class);
                    return new ActivityLevelComponent(activity);
                }
            };
        }
    }

    /**
     * One per activity: injects the activities of the build.
     */
    public final class ActivityLevelComponent implements dagger.hilt.android.components.ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
            // start and shell
            SplashActivityInjector, MainActivityListener, guide.ui.GuideActivityComponent,
            com.garlavio.permission.pages.PermissionExplainInjector,
            // account
            SignInInjector, SignInCNActivityInjector, SignInRouterInjector, SignInVerifyCodeInjector,
            SignUpVerifyCodeActivityInjector, WechatBindAndSignInCNActivityInjector,
            ResetPasswordEmailInjector, ResetPasswordInputPhoneActivityInjector,
            ResetPasswordVerifyCodeActivityInjector, ResetPasswordVerifyCallback,
            ResetPasswordFinalActivityInjector, SmartDeviceSelectInjector,
            NewUserConnectActivityInjector, AccountInfoInjector, AccountSafeCNActivityInjector,
            AccountBindingInjector, AccountDeleteInjector, AccountDeleteConfirmActivityInjector,
            AddEmailPrepareInjector, AddEmailVerifyCodeInjector, ChangeEmailPrepareCallback,
            ChangeEmailVerifyCodeInjector, AddPasswordActivityInjector,
            ChangePasswordTypeActivityInjector, ChangePasswordActivityInjector,
            SettingsActivityInjector, HelpCenterComponent, FeedbackListener,
            HostUrlSettingsInjector,
            // screens the Profile tab and the web links open
            di.WebViewActivityComponent, song.callback.PlayedHistoryCallback, song.callback.MyFavoriteSongsCallback,
            app.creation.hilt.MyCreationInjector, di.StudyScheduleActivityInjector, app.metronome.MetronomeActivityVisitor,
            app.metronome.MetronomeSettingVisitor, app.metronome.TrimbreVisitor, app.creation.hilt.SongChordEditInjector,
            injection.flowkey.FKCreationSongChordEditActivityInjector, app.creation.hilt.ChordEditGuideInjector,
            song.callback.SongPlay4Callback, song.callback.SongPlay4BasicCallback, injection.flowkey.FKSongPlayActivityInjector,
            injection.flowkey.FKSongPlayBasicActivityInjector, app.creation.hilt.G1SongStepPlayInjector,
            app.creation.hilt.BasicStepPlayInjector, song.callback.SongCreationPreviewCallback, song.callback.AutoPlayCallback,
            app.creation.hilt.G1CreationPreviewInjector, app.callback2.PresetEditActivityInjector,
            // devices: the settings screens of the connected pages
            home2.HushSettingAware, home.PlugOneSettingCallback, app.fragments.hilt.MusicianSettingInjector,
            app.main.PianoSettingComponent, com.garlavio.home.DED260SettingsListener, app.guitar.control.ControlPageCallback,
            app.base.hilt.LTSettingInjector, app.course.DrumSettingInjector, com.garlavio.home.JaltaRexSettingsVisitor,
            app.guitar.control.RgbActivityVisitor,
            // synthesizer: the screens of the SYNTHESIZER shell
            com.garlavio.medo.pages.MedoSettingsVisitor, com.garlavio.medo.pages.MedoLightRgbSetVisitor,
            com.garlavio.medo.pages.MedoTrackDetailActivityInjector, com.garlavio.medo.pages.MedoSongDetailActivityInjector,
            // courses and tools: the screens the deep links open
            di.CourseHomeActivityInjector, app.video.pages.VideoActivityComponent, injector.TunerActivityComponent,
            tuner.TunerActivityCallback, instructor.fragment.InstructorInfoActivityComponent,
            // songs, tabs, search and messages
            app.injection.SongInjector, injection.TabDetailActivityInjector,
            notification.NotificationCallback,
            // G1 settings and EQ, G1 presets and creation
            app.injection2.G1SettingsVisitor, app.callback2.EqActivityInjector, app.creation.hilt.EditCommitInjector, app.creation.hilt.PickChordStyleInjector, app.callback2.AutoPlayPresetSelectCallback, app.callback2.ChordMappingActivityInjector,
            // FlowKey settings, sound bank, presets and records
            app.devicepage.FkSettingsAttacher, app.devicepage.SoundBankInjector, app.devicepage.PresetEditActivityInjector, app.devicepage.PresetsActivityInjector, app.devicepage.RecordListInjector,
            // FlowKey song preview, preset select, report and scan
            injection.flowkey.FKSongPreviewActivityInjector, injection.flowkey.FKCreationEditPresetSelectActivityInjector, app.devicepage.SongPresetSelectActivityInjector, com.garlavio.medo.pages.ReportActivityInjector, devicescan.DeviceScanListener,
            // DED260 pages, G1 collections and search
            com.garlavio.home.EqSettingsListener, com.garlavio.home.MixerVolumeSettingsInjector, com.garlavio.home.PadsVoiceSettingVisitor, com.garlavio.home.DED260JaltaRexListListener, song.callback.CollectionSongsCallback, g1.search.pages.SearchActivityAware,
            // drum song sets
            injection.drum.SongSetActivityInjector,
            // Medo comments, posts, profiles and reports
            com.garlavio.medo.pages.CommentActivityInjector, com.garlavio.medo.pages.SongPostActivityInjector, com.garlavio.medo.pages.UserProfileVisitor, com.garlavio.medo.pages.FollowActivityVisitor, com.garlavio.medo.pages.MedoCitationListActivityVisitor, com.garlavio.medo.pages.ReportResultActivity_GeneratedInjector,
            // Medo studio screens and the recorder
            app.audio2.AudioRecordActivityComponent, com.garlavio.medo.studio.pages.AudioCropListener, com.garlavio.medo.studio.pages.TrackEditSetCallback,
            // G1 preset select and song lists
            song.callback.CollectionsCallback, song.callback.SongListCallback, song.callback.NewSongsCallback, song.callback.EasyPlaySongsCallback, app.callback2.PresetSelectActivityInjector,
            // Medo song info, settings and track select
            com.garlavio.medo.studio.pages.SongEditInfoCallback, com.garlavio.medo.pages.SongSettingsActivityVisitor,
            // G1 creation edits, songs pages, invitations and connect guide
            dialogs.VerifyInvitationCodeActivityComponent, app.otg.connectguide.MusicianConnectGuideListener, app.creation.hilt.LyricEditInjector, app.creation.hilt.BasicInfoEditInjector, app.creation.hilt.G1BasicInfoEditInjector, app.creation.hilt.G1CreationInjector, app.injection.SongsInjector, app.injection.SongsGenresInjector,
            // course guides and smart video, AI chat
            ec.CourseGuidesActivityComponent, ec.SmartVideoActivityComponent, app.ai.listener.AIChatActivityListener, app.ai.listener.AIChatManageActivityListener,
            // drum basic practice, song rewards
            app.course.DrumBasicPracticeInjector, app.injection.ReceiveRewardInjector,
            // drum light settings
            app.course.ObneLioEditInjector, app.course.DrumRGBSettingsInjector, app.course.ObneLioEffectSettingsInjector,
            // MIDI/USB connection, OTG guide, pickups
            app.fragments.hilt.MusicianPickupsInjector, app.devices.MidiUsbConnectInjector, app.course.OTGConnectGuideInjector,
            // effector page
            app.effector.ui.MainActivityInjector, app.fragments.hilt.CloudEffectorDetailInjector,
            // screens reached from the device-mode tabs
            app.inject.SigninRedditActivityInjector, app.main.ScanUpgradeTipsComponent, app.sncode.ScanCodeListener, com.garlavio.medo.studio.pages.TrackSelectListener, cynelix.ui.HiHatSettingsComponent, syretor.DrumToolsListener,
            // drum practice list and song history
            app.course.DrumBasicPracticeListInjector, app.course.DrumSongsHistoryActivityInjector,
            // published files
            app.inject.PublishedXmlActivityInjector,
            // connecting, add device and volume pages
            com.garlavio.smartguitar.scan.ConnectingActivity_GeneratedInjector, app.guitar.control.AddDeviceCallback, app.guitar.control.VolumeActivityVisitor,
            // FlowKey song creation info page
            injection.flowkey.FKCreationBasicInfoEditActivityInjector,
            // ---- synthesizer ----
            com.garlavio.medo.pages.SongDetailActivityVisitor, com.garlavio.medo.pages.PresetDrumCreateActivityVisitor, com.garlavio.medo.pages.PresetSynthSettingsActivityInjector, com.garlavio.medo.pages.SongFileCreateActivityVisitor, com.garlavio.medo.pages.CommandTestActivityVisitor, com.garlavio.medo.pages.LessonsActivityInjector, com.garlavio.medo.studio.pages.SampleRecordActivityInjector,
            // ---- drum score and BPM, DED-260 test commands, fretboard lights, cloud effectors ----
            app.course.DrumScoreActivityInjector, app.course.DrumBPMSettingsInjector, com.garlavio.home.TestCommandInjector,
            lordazo.colorpick.LordazoListListener, lordazo.colorpick.LordazoEditorListener, app.fragments.hilt.CloudEffectorsInjector,
            // album
            ab.AlbumActivity_GeneratedInjector,
            // ---- G1: EQ edit and rankings ----
            app.callback2.EqEditActivityCallback, song.callback.SheetRankingCallback,
            // ---- songs, tabs, chords, contests, courses, study and video ----
            app.course.DrumSongActivityInjector, app.injection.ContestInjector, app.injection.ContestsInjector,
            app.injection.SongsHistoryInjector, app.scores.ScoresListener, app.video.pages.VideoFullScreenComponent,
            injection.TabsActivityInjector, di.CourseHistoryActivityInjector, app.chord.ui.ChordsConsumer,
            app.chord.ui.ChordDetailConsumer,
            // ---- FlowKey burn settings and music sheets ----
            app.devicepage.BurnSettingsInjector, app.devicepage.MusicSheetSeriesAttacher, app.devicepage.MusicSheetDetailAttacher,
            // invites
            invitedi.MyCodesComponent, invitedi.ShareInBatchComponent, invitedi.SharedInBatchDetailComponent,
            invitedi.VerifyInvitationCodeActivity2Component,
            // ---- G1 test commands ----
            app.injection2.TestCommandActivityInjector {

        public final Activity activity;

        public ActivityLevelComponent(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return internalFactoryFactory();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentLevelComponent(fragment);
                }
            };
        }

        // ---- start and shell ----

        @Override
        public void inject(SplashActivity splashActivity) {
            // SplashActivity has no injected fields; its view model comes from the map above.
        }

        @Override
        public void onMainActivityReady(MainActivity activity) {
            // MainActivity has no injected fields; its view model comes from the map above.
        }

        @Override
        public void onGuideActivityReady(com.garlavio.guide.pages.GuideActivity activity) {
            // GuideActivity has no injected fields; its view model comes from the map above.
        }

        @Override
        public void injectActivity(com.garlavio.permission.pages.PermissionExplainActivity activity) {
        }

        // ---- account ----

        @Override
        public void inject(SignInActivity activity) {
        }

        @Override
        public void inject(SignInCNActivity signInCNActivity) {
        }

        @Override
        public void inject(SignInRouterActivity activity) {
        }

        @Override
        public void inject(SignInVerifyCodeActivity activity) {
        }

        @Override
        public void inject(SignUpVerifyCodeActivity activity) {
        }

        @Override
        public void inject(WechatBindAndSignInCNActivity activity) {
        }

        @Override
        public void inject(ResetPasswordInputEmailActivity activity) {
        }

        @Override
        public void inject(ResetPasswordInputPhoneActivity activity) {
        }

        @Override
        public void inject(ResetPasswordVerifyCodeActivity activity) {
        }

        @Override
        public void onResetPasswordVerify(ResetPasswordVerifyCodePhoneActivity activity) {
        }

        @Override
        public void inject(ResetPasswordFinalActivity activity) {
        }

        @Override
        public void inject(SmartDeviceSelectActivity activity) {
        }

        @Override
        public void inject(NewUserConnectActivity activity) {
        }

        @Override
        public void inject(AccountInfoActivity activity) {
        }

        @Override
        public void inject(AccountSafeCNActivity activity) {
        }

        @Override
        public void inject(AccountBindingActivity activity) {
        }

        @Override
        public void inject(AccountDeleteActivity activity) {
        }

        @Override
        public void inject(AccountDeleteConfirmActivity activity) {
        }

        @Override
        public void inject(AddEmailPrepareActivity activity) {
        }

        @Override
        public void inject(AddEmailVerifyCodeActivity activity) {
        }

        @Override
        public void onChangeEmailPrepare(ChangeEmailPrepareActivity activity) {
        }

        @Override
        public void inject(ChangeEmailVerifyCodeActivity activity) {
        }

        @Override
        public void inject(AddPasswordActivity activity) {
        }

        @Override
        public void inject(ChangePasswordTypeActivity activity) {
        }

        @Override
        public void inject(ChangePasswordActivity activity) {
        }

        @Override
        public void injectSettingsActivity(SettingsActivity activity) {
        }

        @Override
        public void injectHelpCenterActivity(HelpCenterActivity activity) {
        }

        @Override
        public void onFeedbackRequested(FeedbackActivity activity) {
        }

        @Override
        public void injectHostUrlSettings(HostUrlSettingsActivity activity) {
        }

        // ---- screens the Profile tab and the web links open (no injected fields; view models come from the map above) ----

        @Override
        public void injectWebViewActivity(com.garlavio.base.page.WebViewActivity activity) {
        }

        @Override
        public void handlePlayedHistory(com.garlavio.g1.songs.pages.G1SongPlayedHistoryActivity activity) {
        }

        @Override
        public void handleMyFavoriteSongs(com.garlavio.g1.songs.pages.G1MyFavoriteSongsActivity activity) {
        }

        @Override
        public void injectG1MyCreationActivity(com.garlavio.g1.creation.pages.G1MyCreationActivity activity) {
        }

        @Override
        public void injectStudyScheduleActivity(com.garlavio.study.pages.StudyScheduleActivity activity) {
        }

        @Override
        public void visit(com.garlavio.metronome.pages.MetronomeActivity metronome) {
        }

        @Override
        public void visit(com.garlavio.metronome.pages.MetronomeSettingActivity setting) {
        }

        @Override
        public void visit(com.garlavio.metronome.pages.TrimbreActivity trimbreActivity) {
        }

        @Override
        public void injectG1CreationSongChordEditActivity(com.garlavio.g1.creation.pages.G1CreationSongChordEditActivity activity) {
        }

        @Override
        public void injectFKCreationSongChordEditActivity(com.garlavio.flowkey.songs.pages.FKCreationSongChordEditActivity activity) {
        }

        @Override
        public void injectG1ChordEditGuideActivity(com.garlavio.g1.creation.pages.G1ChordEditGuideActivity activity) {
        }

        @Override
        public void handleSongPlay4(com.garlavio.g1.songs.pages.G1SongPlay4Activity2 activity) {
        }

        @Override
        public void handleSongPlay4Basic(com.garlavio.g1.songs.pages.G1SongPlay4BasicActivity2 activity) {
        }

        @Override
        public void injectFKSongPlayActivity(com.garlavio.flowkey.songs.pages.FKSongPlayActivity activity) {
        }

        @Override
        public void injectFKSongPlayBasicActivity(com.garlavio.flowkey.songs.pages.FKSongPlayBasicActivity activity) {
        }

        @Override
        public void injectG1CreationSongStepPlayActivity(com.garlavio.g1.creation.pages.G1CreationSongStepPlayActivity activity) {
        }

        @Override
        public void injectBasicStepPlayActivity(com.garlavio.g1.creation.pages.BasicStepPlayActivity activity) {
        }

        @Override
        public void handleSongCreationPreview(com.garlavio.g1.songs.pages.G1SongCreation4PreviewActivity2 activity) {
        }

        @Override
        public void handleAutoPlay(com.garlavio.g1.songs.pages.G1SongAutoPlayActivity activity) {
        }

        @Override
        public void injectG1CreationPreviewActivity(com.garlavio.g1.creation.pages.G1CreationPreviewActivity activity) {
        }

        @Override
        public void inject(com.garlavio.g1.preset.pages.G1PresetEditActivity3 activity) {
        }

        @Override
        public void onHushSettingOpened(com.garlavio.hush.pages.HushXSettingActivity activity) {
        }

        @Override
        public void onPlugOneSettingReady(com.garlavio.plugone.pages.PlugOneSettingActivity activity) {
        }

        @Override
        public void injectMusicianSetting(com.garlavio.musician.pages.MusicianSettingActivity activity) {
        }

        @Override
        public void inject(com.garlavio.piano.pages.PianoSettingActivity activity) {
        }

        @Override
        public void visitSettings(com.garlavio.ded260.pages.DED260SettingsActivity activity) {
        }

        @Override
        public void onActivityReady(com.garlavio.smartguitar.pages.SmartGuitarControlActivity activity) {
        }

        @Override
        public void inject(com.garlavio.lanrino.pages.LTSettingActivity activity) {
        }

        @Override
        public void injectDrumSettingActivity(com.garlavio.drum.pages.DrumSettingActivity activity) {
        }

        @Override
        public void visitJaltaRexSettings(com.garlavio.ded260.pages.DED260JaltaRexSettingsActivity activity) {
        }

        @Override
        public void visitRgbActivity(com.garlavio.smartguitar.pages.SmartGuitarRGBActivity activity) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.MedoSettingsActivity activity) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.MedoLightRGBSetActivity activity) {
        }

        @Override
        public void injectMedoTrackDetailActivity(com.garlavio.medo.pages.MedoTrackDetailActivity activity) {
        }

        @Override
        public void injectMedoSongDetailActivity(com.garlavio.medo.pages.MedoSongDetailActivity activity) {
        }

        @Override
        public void injectCourseHomeActivity(com.garlavio.study.pages.CourseHomeActivity activity) {
        }

        @Override
        public void inject(com.garlavio.video.pages.VideoActivity activity) {
        }

        @Override
        public void inject(com.garlavio.tuner.pages.TunerActivity activity) {
        }

        @Override
        public void onTunerActivityAttached(com.garlavio.tuner.CommonTunerActivity activity) {
        }

        @Override
        public void inject(com.garlavio.instructor.pages.InstructorInfoActivity activity) {
        }

        // ---- songs, tabs, search and messages (no injected fields; view models come from the map above) ----

        @Override
        public void injectSong(com.garlavio.songs.pages.SongActivity activity) {
        }

        @Override
        public void injectTabDetailActivity(com.garlavio.tabs.pages.TabDetailActivity activity) {
        }

        @Override
        public void onNotificationClicked(com.garlavio.notification.pages.NotificationActivity activity) {
        }
    
        // ---- G1 settings and EQ, G1 presets and creation (no injected fields; view models come from the map above) ----

        @Override
        public void visitSettings(com.garlavio.g1.pages.G1SettingsActivity instance) {
        }

        @Override
        public void inject(com.garlavio.g1.preset.pages.G1EQActivity instance) {
        }

        @Override
        public void injectG1CreationEditCommitActivity(com.garlavio.g1.creation.pages.G1CreationEditCommitActivity instance) {
        }

        @Override
        public void injectG1CreationPickChordStyleActivity(com.garlavio.g1.creation.pages.G1CreationPickChordStyleActivity instance) {
        }

        @Override
        public void onAutoPlayPresetSelect(com.garlavio.g1.preset.pages.G1AutoPlayPresetSelectActivity instance) {
        }

        @Override
        public void injectChordMappingActivity(com.garlavio.g1.preset.pages.G1ChordMappingActivity instance) {
        }

        // ---- FlowKey settings, sound bank, presets and records (no injected fields; view models come from the map above) ----

        @Override
        public void attachSettings(com.garlavio.flowkey.pages.FKSettingsActivity instance) {
        }

        @Override
        public void injectSoundBank(com.garlavio.flowkey.pages.FKSoundBankActivity instance) {
        }

        @Override
        public void injectPresetEdit(com.garlavio.flowkey.pages.FKPresetEditActivity instance) {
        }

        @Override
        public void injectPresets(com.garlavio.flowkey.pages.FKPresetsActivity instance) {
        }

        @Override
        public void injectRecordList(com.garlavio.flowkey.pages.RecordListActivity instance) {
        }

        // ---- FlowKey song preview, preset select, report and scan (no injected fields; view models come from the map above) ----

        @Override
        public void injectFKSongPreviewActivity(com.garlavio.flowkey.songs.pages.FKSongPreviewActivity instance) {
        }

        @Override
        public void injectFKCreationEditPresetSelectActivity(com.garlavio.flowkey.songs.pages.FKCreationEditPresetSelectActivity instance) {
        }

        @Override
        public void injectSongPresetSelect(com.garlavio.flowkey.pages.FKSongPresetSelectActivity instance) {
        }

        @Override
        public void injectReportActivity(com.garlavio.medo.pages.ReportActivity instance) {
        }

        @Override
        public void onActivityReady(com.garlavio.smartguitar.scan.DeviceScanActivity instance) {
        }

        // ---- DED260 pages, G1 collections and search (no injected fields; view models come from the map above) ----

        @Override
        public void onEqSettingsRequested(com.garlavio.ded260.pages.DED260EQSettingsActivity instance) {
        }

        @Override
        public void injectMixerVolumeSettings(com.garlavio.ded260.pages.DED260MixerVolumeSettingsActivity instance) {
        }

        @Override
        public void visitPadsVoiceSetting(com.garlavio.ded260.pages.DED260PadsVoiceSettingActivity instance) {
        }

        @Override
        public void visitJaltaRexList(com.garlavio.ded260.pages.DED260JaltaRexListActivity instance) {
        }

        @Override
        public void handleCollectionSongs(com.garlavio.g1.songs.pages.G1CollectionSongsActivity instance) {
        }

        @Override
        public void onAttachActivity(com.garlavio.g1.search.pages.G1SearchActivity instance) {
        }

        // ---- drum song sets (no injected fields; view models come from the map above) ----

        @Override
        public void injectSongSetActivity(com.garlavio.drum.songs.pages.SongSetActivity instance) {
        }

        // ---- Medo comments, posts, profiles and reports (no injected fields; view models come from the map above) ----

        @Override
        public void injectCommentActivity(com.garlavio.medo.pages.CommentActivity instance) {
        }

        @Override
        public void injectSongPostActivity(com.garlavio.medo.pages.MedoSongPostActivity instance) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.UserProfileActivity instance) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.FollowActivity instance) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.MedoCitationListActivity instance) {
        }

        @Override
        public void injectReportResultActivity(com.garlavio.medo.pages.ReportResultActivity instance) {
        }

        // ---- Medo studio screens and the recorder (no injected fields; view models come from the map above) ----

        @Override
        public void injectAudioRecordActivity(com.garlavio.recorder.AudioRecordActivity instance) {
        }

        @Override
        public void onAudioCrop(com.garlavio.medo.studio.pages.AudioCropActivity instance) {
        }

        @Override
        public void onTrackEditSet(com.garlavio.medo.studio.pages.TrackEditSetActivity instance) {
        }

        // ---- G1 preset select and song lists (no injected fields; view models come from the map above) ----

        @Override
        public void handleCollections(com.garlavio.g1.songs.pages.G1CollectionsActivity instance) {
        }

        @Override
        public void handleSongList(com.garlavio.g1.songs.pages.G1SongListActivity instance) {
        }

        @Override
        public void handleNewSongs(com.garlavio.g1.songs.pages.G1NewSongsActivity instance) {
        }

        @Override
        public void handleEasyPlaySongs(com.garlavio.g1.songs.pages.G1EasyPlaySongsActivity instance) {
        }

        @Override
        public void injectPresetSelectActivity(com.garlavio.g1.preset.pages.G1PresetSelectActivity2 instance) {
        }

        // ---- Medo song info, settings and track select (no injected fields; view models come from the map above) ----

        @Override
        public void onEditSongInfo(com.garlavio.medo.studio.pages.SongEditInfoActivity instance) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.MedoSongSettingsActivity instance) {
        }

        // ---- G1 creation edits, songs pages, invitations and connect guide (no injected fields; view models come from the map above) ----

        @Override
        public void onInvitationCodeVerified(com.garlavio.invite.pages.VerifyInvitationCodeActivity instance) {
        }

        @Override
        public void onConnectGuideAction(com.garlavio.otg.pages.MusicianConnectGuideActivity instance) {
        }

        @Override
        public void injectG1CreationLyricEditActivity(com.garlavio.g1.creation.pages.G1CreationLyricEditActivity instance) {
        }

        @Override
        public void injectCreationBasicInfoEditActivity(com.garlavio.g1.creation.pages.CreationBasicInfoEditActivity instance) {
        }

        @Override
        public void injectG1CreationBasicInfoEditActivity(com.garlavio.g1.creation.pages.G1CreationBasicInfoEditActivity instance) {
        }

        @Override
        public void injectG1CreationActivity(com.garlavio.g1.creation.pages.G1CreationActivity instance) {
        }

        @Override
        public void injectSongs(com.garlavio.songs.pages.SongsActivity instance) {
        }

        @Override
        public void injectSongsGenres(com.garlavio.songs.pages.SongsGenresActivity instance) {
        }

        // ---- course guides and smart video, AI chat (no injected fields; view models come from the map above) ----

        @Override
        public void injectCourseGuidesActivity(com.garlavio.course.pages.CourseGuidesActivity instance) {
        }

        @Override
        public void injectSmartVideoActivity(com.garlavio.course.pages.SmartVideoActivity instance) {
        }

        @Override
        public void onChatActivity(com.garlavio.ai.pages.AIChatActivity instance) {
        }

        @Override
        public void onManageActivity(com.garlavio.ai.pages.AIChatManageActivity instance) {
        }

        // ---- drum basic practice, song rewards (no injected fields; view models come from the map above) ----

        @Override
        public void injectDrumBasicPracticeActivity(com.garlavio.drum.pages.DrumBasicPracticeActivity instance) {
        }

        @Override
        public void injectReceiveReward(com.garlavio.songs.pages.ReceiveRewardActivity instance) {
        }

        // ---- drum light settings (no injected fields; view models come from the map above) ----

        @Override
        public void injectObneLioEditActivity(com.garlavio.drum.pages.ObneLioEditActivity instance) {
        }

        @Override
        public void injectDrumRGBSettingsActivity(com.garlavio.drum.pages.DrumRGBSettingsActivity instance) {
        }

        @Override
        public void injectObneLioEffectSettingsActivity(com.garlavio.drum.pages.ObneLioEffectSettingsActivity instance) {
        }

        // ---- MIDI/USB connection, OTG guide, pickups (no injected fields; view models come from the map above) ----

        @Override
        public void injectPickups(com.garlavio.musician.pages.MusicianPickupsActivity instance) {
        }

        @Override
        public void inject(com.garlavio.device.midi.pages.MidiUSBConnectActivity instance) {
        }

        @Override
        public void injectOTGConnectGuideActivity(com.garlavio.drum.pages.OTGConnectGuideActivity instance) {
        }

        // ---- effector page (no injected fields; view models come from the map above) ----

        @Override
        public void injectMainActivity(com.garlavio.effector.pages.EffectorMainActivity instance) {
        }

        @Override
        public void injectCloudEffectorDetail(com.garlavio.musician.pages.CloudEffectorDetailActivity instance) {
        }

        // ---- screens reached from the device-mode tabs (no injected fields; view models come from the map above) ----

        @Override
        public void inject(com.garlavio.user.pages.SigninRedditActivity instance) {
        }

        @Override
        public void inject(com.garlavio.piano.pages.ScanUpgradeTipsActivity instance) {
        }

        @Override
        public void onScanCode(com.garlavio.scancode.ScanCodeActivity instance) {
        }

        @Override
        public void onTrackSelected(com.garlavio.medo.studio.pages.TrackSelectActivity instance) {
        }

        @Override
        public void inject(com.garlavio.ded260.editor.HiHatSettingsActivity instance) {
        }

        @Override
        public void onDrumToolsSelected(com.garlavio.deddrum.pages.DrumToolsActivity instance) {
        }

        // ---- drum practice list and song history (no injected fields; view models come from the map above) ----

        @Override
        public void injectDrumBasicPracticeListActivity(com.garlavio.drum.pages.DrumBasicPracticeListActivity instance) {
        }

        @Override
        public void inject(com.garlavio.drum.pages.DrumSongsHistoryActivity instance) {
        }

        // ---- published files (no injected fields; view models come from the map above) ----

        @Override
        public void inject(com.garlavio.user.pages.PublishedXmlActivity instance) {
        }

        // ---- connecting, add device and volume pages (no injected fields; view models come from the map above) ----

        @Override
        public void injectConnectingActivity(com.garlavio.smartguitar.scan.ConnectingActivity instance) {
        }

        @Override
        public void bindActivity(com.garlavio.smartguitar.pages.AddDeviceActivity instance) {
        }

        @Override
        public void visitVolumeActivity(com.garlavio.smartguitar.pages.SmartGuitarVolumeActivity instance) {
        }

        // ---- FlowKey song creation info page (no injected fields; view models come from the map above) ----

        @Override
        public void injectFKCreationBasicInfoEditActivity(com.garlavio.flowkey.songs.pages.FKCreationBasicInfoEditActivity instance) {
        }

        // ---- synthesizer ----

        @Override
        public void visit(com.garlavio.medo.pages.MedoSongDetailActivity medoSongDetailActivity) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.PresetDrumCreateActivity presetDrumCreateActivity) {
        }

        @Override
        public void inject(com.garlavio.medo.pages.PresetSynthSettingsActivity activity) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.SongFileCreateActivity activity) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.MedoCommandTestActivity medoCommandTestActivity) {
        }

        @Override
        public void injectLessonsActivity(com.garlavio.medo.pages.MedoLessonsActivity activity) {
        }

        @Override
        public void injectSampleRecordActivity(com.garlavio.medo.studio.pages.SampleRecordActivity activity) {
        }

        // ---- drum score and BPM, DED-260 test commands, fretboard lights, cloud effectors (no injected fields) ----

        @Override
        public void inject(com.garlavio.drum.pages.DrumScoreActivity activity) {
        }

        @Override
        public void injectDrumBPMSettingsActivity(com.garlavio.drum.pages.DrumBPMSettingsActivity instance) {
        }

        @Override
        public void injectTestCommand(com.garlavio.ded260.pages.DED260TestCommandActivity activity) {
        }

        @Override
        public void inject(com.garlavio.lordazo.pages.LordazoListActivity lordazoListActivity) {
        }

        @Override
        public void inject(com.garlavio.lordazo.pages.LordazoEditorActivity activity) {
        }

        @Override
        public void injectCloudEffectors(com.garlavio.musician.pages.CloudEffectorsActivity injectable) {
        }

        // ---- album (no injected fields; its view model comes from the map above) ----

        @Override
        public void injectAlbumActivity(com.garlavio.album.pages.AlbumActivity instance) {
        }

        // ---- G1: EQ edit and rankings (no injected fields; view models come from the map above) ----

        @Override
        public void onEqEditActivity(com.garlavio.g1.preset.pages.G1EQEditActivity2 activity) {
        }

        @Override
        public void handleSheetRanking(com.garlavio.g1.songs.pages.G1SheetRankingActivity activity) {
        }

        // ---- songs, tabs, chords, contests, courses, study and video (no injected fields) ----

        @Override
        public void inject(com.garlavio.drum.pages.DrumSongActivity instance) {
        }

        @Override
        public void injectContest(com.garlavio.songs.pages.ContestActivity instance) {
        }

        @Override
        public void injectContests(com.garlavio.songs.pages.ContestsActivity instance) {
        }

        @Override
        public void injectSongsHistory(com.garlavio.songs.pages.SongsHistoryActivity instance) {
        }

        @Override
        public void onScoresReady(com.garlavio.library.pages.ScoresActivity instance) {
        }

        @Override
        public void inject(com.garlavio.video.pages.VideoFullScreenActivity instance) {
        }

        @Override
        public void injectTabsActivity(com.garlavio.tabs.pages.TabsActivity instance) {
        }

        @Override
        public void injectCourseHistoryActivity(com.garlavio.study.pages.CourseHistoryActivity instance) {
        }

        @Override
        public void accept(com.garlavio.chord.pages.ChordsActivity instance) {
        }

        @Override
        public void accept(com.garlavio.chord.pages.ChordDetailActivity instance) {
        }

        // ---- FlowKey burn settings and music sheets (no injected fields) ----

        @Override
        public void injectBurnSettings(com.garlavio.flowkey.pages.FKBurnSettingsActivity instance) {
        }

        @Override
        public void attachSheetSeries(com.garlavio.flowkey.pages.MusicSheetSeriesActivity instance) {
        }

        @Override
        public void attachSheetDetail(com.garlavio.flowkey.pages.MusicSheetDetailActivity instance) {
        }

        // ---- invites (no injected fields; view models come from the map above) ----

        @Override
        public void injectMyCodesActivity(com.garlavio.invite.pages.MyCodesActivity instance) {
        }

        @Override
        public void injectShareInBatchActivity(com.garlavio.invite.pages.ShareInBatchActivity instance) {
        }

        @Override
        public void injectSharedInBatchDetailActivity(com.garlavio.invite.pages.SharedInBatchDetailActivity instance) {
        }

        @Override
        public void injectVerifyInvitationCodeActivity2(com.garlavio.invite.pages.VerifyInvitationCodeActivity2 instance) {
        }

        // ---- G1 test commands (no injected fields; its view model comes from the map above) ----

        @Override
        public void injectTestCommandActivity(com.garlavio.g1.pages.G1TestCommandActivity testCommandActivity) {
        }
}

    /**
     * One per fragment: injects the fragments of the build.
     */
    public final class FragmentLevelComponent implements dagger.hilt.android.components.FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
            // start and shell: the device-mode pages MainActivity shows
            app.course.FragmentInjector2, com.garlavio.home.HomeListener, app.main.MainFragmentCallback,
            app.tools.HomeListener, app.base.hilt.HomeTabsInjector, app.main3.MainFragmentInjector,
            home.MainFragmentCallback, home2.HomeFragmentAware, app.injection2.MainPageListener,
            app.devicepage.MainTabFragmentInjector, drum.connect.DrumActivityInjector,
            guide.ui.GuideFragmentInjector,
            // account: the pages of the sign-in screens
            EmailSignInInjector, SignUpFragmentInjector, PhoneSignInInjector, PhoneSignInFragmentInjector,
            AuthPageInjector, ProfileLoggedInFragmentInjector, ProfileNotLoggedInFragmentInjector,
            app.inject.BindPhoneCallback,
            // synthesizer: the tab pages of the SYNTHESIZER shell
            FragmentVisitor, InstrumentTabsInjector, PageInjector2, PageStateVisitor, PresetItemVisitor,
            CitationListInjector,
            // core UI: the web page
            com.garlavio.base.page.WebFragmentInjector,
            // devices: the Connections tab and its pages
            app.guitar.control.DeviceConnectVisitor, app.device.guide.ActivityInjector, app.device.guide.FragmentInjector,
            app.course.ActivityInjector, app.course.FragmentInjector, app.base.hilt.PedalPageListener,
            app.base.hilt.ConnectionTipsInjector, com.garlavio.medo.pages.PageItemVisitor, com.garlavio.medo.pages.ItemVisitor,
            app.main.PianoScanListener, app.devicepage.WirelessFragmentInjector, app.devicepage.FlowKeyFragmentInjector,
            home2.HushPageInjector, home2.HushDeviceAware, app.fragments.hilt.ViewInjector, app.injection2.FreeGuitarListener,
            home.PlugOnePageListener, home.PlugOnePageCallback, com.garlavio.home.SmartDrum3Injector,
            syretor.FragmentAttachListener, syretor.TabSelectionListener, app.scan.StyleAdapter,
            app.guitar.control.InjectableFragmentComponent, home2.HushDeviceInjector, home.PlugOneDeviceFragmentListener,
            com.garlavio.home.FragmentBinder, app.guitar.control.DeviceSettingsVisitor, app.injection2.VolumeListener,
            // the tab pages of the device-mode shells
            app.main.MetronomeComponent, app.main3.ClassroomFragmentInjector, app.tools.ClassroomListener,
            app.course.InjectedFragmentInjector, app.devicepage.FkMainTabAttacher, app.devicepage.ContentInjector,
            // pick-chord-style, preset and style pages
            app.callback2.PickChordInstrumentsCallback, app.callback2.ComponentInjector, app.callback2.ActivityInjector, app.callback2.PresetSelectCallback, app.devicepage.PickChordFragmentInjector, app.devicepage.FlowKeyPageInjector, app.devicepage.PageInjector, app.devicepage.ScreenInjector2, app.devicepage.FragmentInjector2, com.garlavio.home.FragmentInjector, app.devicepage.PageInjector2, app.devicepage.ViewInjector, app.devicepage.FragmentInjector, app.devicepage.ConfigInjector, dialog.CoverPickListener,
            // looper projects, samples and import dialogs
            app.importdialog.ImportDialogListener, app.importdialog.ImportDialogInjector, app.importdialog.UnsupportedFileListener, app.importdialog.UnsupportedFileNameListener, app.importdialog.SamplesPickListener, app.base.hilt.SamplesFragmentListener, app.base.hilt.FragmentComponent,
            // DED260 effect pages, home, JaltaRex lists and G1 search pages
            app.callback.ReverbPageListener, app.callback.DeviceCallback, app.callback.JaltaRexEffectFragmentListener, app.injection2.HomeFragmentVisitor, com.garlavio.home.JaltaRexListComponent, cynelix.ui.FragmentComponent, g1.search.pages.SearchPageCallback, g1.search.pages.SearchFragmentAware,
            // Medo follow lists and profile samples
            com.garlavio.medo.pages.FollowListFragmentVisitor, com.garlavio.medo.pages.UserProfileSamplesInjector,
            // Medo studio audio crop
            com.garlavio.medo.studio.pages.FragmentInjector,
            // G1 drum style list
            app.callback2.PresetFragmentInjector,
            // Medo demo record
            com.garlavio.medo.studio.pages.ChoiceListener,
            // songs history pages
            app.injection.SongFragmentInjector,
            // MIDI/USB connection pages
            app.devices.DeviceInfoInjector, app.devices.ItemInjector, app.devices.UsbDeviceInfoInjector,
            // pages reached from the device-mode tabs
            app.callback2.BasicChordMappingCallback, app.callback2.ChordMappingInjector, app.course.DrumPageInjector, app.course.GuideFragmentComponent, app.course.PracticeListFragmentInjector, app.creation.hilt.CreationFragmentInjector, app.creation.hilt.SortTypeFragmentInjector, app.devicepage.CallbackListener, app.devicepage.FragmentListener, app.guitar.control.CommandDispatcher, app.tools.ToolsFragmentComponent, com.garlavio.medo.pages.DemoRecordHostFragmentVisitor, com.garlavio.medo.studio.pages.ActionListener, com.garlavio.medo.studio.pages.SampleRecordMainListener, com.garlavio.medo.studio.pages.SelectionListener, injection.drum.DrumSongsFragmentInjector,
            // tab pages and their child pages
            app.base.hilt.SampleActionListener, app.base.hilt.StorageAuthListener, app.base.hilt.TabsCallback, app.course.DrumCoursesInjector, app.course.ItemInjector, app.fragments.hilt.ComponentInjector, app.injection2.FragmentInjector, app.injection2.PageListener, app.ui.WebViewFragmentInjector, com.garlavio.medo.studio.pages.SampleSelectionListener,
            // resources loading page
            app.resource.ui.FragmentInjector,
            // guitar select page
            app.guitar.control.PanelVisitor,
            // G1 guide page (FreeGuitarFragment)
            app.injection2.FreeGuitarVisitor,
            // effector page: its fragments
            app.effector.ui.MainFragmentInjector, app.effector.ui.PedalFragmentInjector, app.fragments.hilt.EffectorChainFragmentInjector,
            app.effector.ui.CloudFragmentInjector, app.fragments.hilt.MusicianPageInjector, app.fragments.hilt.MusicianFragmentInjector,
            // ---- synthesizer ----
            com.garlavio.medo.pages.MedoStudioPagesVisitor, com.garlavio.medo.studio.pages.StudioTabFragmentInjector, com.garlavio.medo.studio.pages.StudioPageListener, com.garlavio.medo.studio.pages.PageSelectionListener, com.garlavio.medo.studio.pages.StudioListener, com.garlavio.medo.pages.SynthSettingsFragmentVisitor, com.garlavio.medo.pages.PresetTabCallback, com.garlavio.medo.pages.PageInjector, com.garlavio.medo.pages.ComponentInjectorA,
            // ---- G1: the preset editor's style, drum/bass and IR body pages ----
            app.callback2.PageInjector, app.callback2.PresetPageCallback, app.callback2.PagesCallback,
            app.callback2.BodyListFragmentInjector, app.callback2.DialogInjector, app.callback2.FragmentInjector,
            // ---- songs, tabs, chords, contests, courses, study and video ----
            app.injection.SongsPageInjector, app.injection.PageInjector, app.video.pages.VideoChordsFragmentInjector,
            app.video.pages.VideoWebFragmentInjector, instructor.fragment.InstructorInfoInjector,
            instructor.fragment.InstructorCoursesInjector,
            // ---- FlowKey device host page ----
            app.devicepage.ScreenInjector,
            // ---- DED-260 kit settings, drum connect guide, kit ordering panel ----
            com.garlavio.home.JaltaRexFragmentVisitor, com.garlavio.home.DeviceEventListener, jaltarex.ui.JaltaRexListInjector,
            // invites: the code pages of MyCodesActivity
            invitedi.InvitationCodePageInjector {

        public final Fragment fragment;

        public FragmentLevelComponent(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return internalFactoryFactory();
        }

        // ---- start and shell (the device-mode pages have no injected fields; their view
        // models come from the map above) ----

        @Override
        public void injectFragment(app.course.MainFragment fragment) {
        }

        @Override
        public void onHome(com.garlavio.home.HomeFragment fragment) {
        }

        @Override
        public void onMainFragmentReady(app.main.MainFragment fragment) {
        }

        @Override
        public void onHomeSelected(app.tools.HomeFragment fragment) {
        }

        @Override
        public void inject(app.base.hilt.HomeTabsFragment fragment) {
        }

        @Override
        public void injectInto(app.main3.MainFragment fragment) {
        }

        @Override
        public void onMainFragmentReady(home.MainFragment fragment) {
        }

        @Override
        public void attach(home2.HomeFragment fragment) {
        }

        @Override
        public void onMainPageAttached(app.injection2.MainFragment fragment) {
        }

        @Override
        public void inject(app.devicepage.MainTabFragment fragment) {
        }

        @Override
        public void injectDrumControlFragment(drum.connect.SmartDrumFragment fragment) {
        }

        @Override
        public void injectGuideFragment(guide.ui.GuideQuestionFragment fragment) {
        }

        // ---- account ----

        @Override
        public void inject(EmailSignInFragment page) {
        }

        @Override
        public void inject(SignUpFragment signUpFragment) {
        }

        @Override
        public void inject(PhoneSignInFragment fragment) {
        }

        @Override
        public void inject(PhoneSignInFragment2 fragment) {
        }

        @Override
        public void inject(AuthPage page) {
        }

        @Override
        public void inject(ProfileLoggedInFragment page) {
        }

        @Override
        public void inject(ProfileNotLoggedInFragment page) {
        }

        @Override
        public void onPhoneBound(app.inject.BindPhoneFragment fragment) {
        }

        // ---- synthesizer (no injected fields; view models come from the map above) ----

        @Override
        public void visit(LibraryTabFragment fragment) {
        }

        @Override
        public void inject(InstrumentTabsFragment instrumentTabsFragment) {
        }

        @Override
        public void injectMedoLibraryFragment2(MedoLibraryFragment2 medoLibraryFragment) {
        }

        @Override
        public void visit(MedoLibraryFragment medoLibraryFragment) {
        }

        @Override
        public void visit(CourseRecommendFragment courseRecommendFragment) {
        }

        @Override
        public void injectCitationListFragment(CitationListFragment citationListFragment) {
        }

        // ---- core UI and devices (no injected fields; view models come from the map above) ----

        @Override
        public void injectWebFragment(com.garlavio.base.page.WebFragment fragment) {
        }

        @Override
        public void visitConnect(app.guitar.control.DeviceConnectFragment fragment) {
        }

        @Override
        public void inject(app.device.guide.DeviceConnectFragment deviceConnectFragment) {
        }

        @Override
        public void inject(app.device.guide.DeviceConnectFragment2 deviceConnectFragment) {
        }

        @Override
        public void inject(app.course.SyreTorFragment instance) {
        }

        @Override
        public void inject(app.course.DeviceSetupFragment instance) {
        }

        @Override
        public void onPedalPage(app.base.hilt.PedalConnectFragment pedalConnectFragment) {
        }

        @Override
        public void inject(app.base.hilt.ConnectionTipsFragment fragment) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.MedoConnectFragment medoConnectFragment) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.MedoConnectFragment2 medoConnectFragment2) {
        }

        @Override
        public void onScanFragment(app.main.PianoScanFragment fragment) {
        }

        @Override
        public void inject(app.devicepage.WirelessFragment WirelessFragment) {
        }

        @Override
        public void injectFlowKeyFragment(app.devicepage.FlowKeyFragment flowKeyFragment) {
        }

        @Override
        public void inject(home2.HushPage fragment) {
        }

        @Override
        public void onHushDeviceSelected(home2.HushDevicePage page) {
        }

        @Override
        public void injectViewTarget(app.fragments.hilt.MusicianFragment injectable) {
        }

        @Override
        public void onFreeGuitarAttached(app.injection2.FreeGuitarPage freeGuitarPage) {
        }

        @Override
        public void onPlugOnePageSelected(home.PlugOnePage plugOnePage) {
        }

        @Override
        public void onPlugOnePageReady(home.PlugOnePage2 page) {
        }

        @Override
        public void injectSmartDrum3(com.garlavio.home.SmartDrum3Page page) {
        }

        @Override
        public void onFragmentAttached(syretor.DrumDeviceFragment fragment) {
        }

        @Override
        public void onSelected(syretor.DeviceConnectFragment tab) {
        }

        @Override
        public void injectFragment(app.scan.CommandDispatcher fragment) {
        }

        @Override
        public void injectFragment(app.guitar.control.InjectableFragment fragment) {
        }

        @Override
        public void inject(home2.HushDeviceFragment fragment) {
        }

        @Override
        public void onDeviceFragmentReady(home.PlugOneDeviceFragment fragment) {
        }

        @Override
        public void bindFragment(com.garlavio.home.DrumDeviceFragment fragment) {
        }

        @Override
        public void visitSettings(app.guitar.control.SmartGuitarControlFragment fragment) {
        }

        @Override
        public void onVolumeChanged(app.injection2.ConnectedPresetFragment fragment) {
        }

        @Override
        public void inject(app.main.MetronomeTabFragment fragment) {
        }

        @Override
        public void injectInto(app.main3.ClassroomFragment fragment) {
        }

        @Override
        public void onClassroomSelected(app.tools.ClassroomFragment fragment) {
        }

        @Override
        public void injectInjectedFragment(app.course.InjectableFragment fragment) {
        }

        @Override
        public void attachMainTab(app.devicepage.FkMainTabFragment fragment) {
        }

        @Override
        public void injectContent(com.garlavio.flowkey.pages.ChordModeFragment fragment) {
        }
    
        // ---- pick-chord-style, preset and style pages (no injected fields; view models come from the map above) ----

        @Override
        public void onPickChordInstruments(app.callback2.PickChordInstrumentsFragment instance) {
        }

        @Override
        public void injectComponent(app.callback2.PickChordStyleFragment instance) {
        }

        @Override
        public void injectActivity(app.callback2.PickChordGenreFragment instance) {
        }

        @Override
        public void onPresetSelected(com.garlavio.g1.preset.pages.PresetListFragment instance) {
        }

        @Override
        public void injectPickChordFragment(app.devicepage.PickChordGenreStyleFragment instance) {
        }

        @Override
        public void injectFlowKeyPage(com.garlavio.flowkey.pages.PickChordStyleFragment instance) {
        }

        @Override
        public void injectPage(com.garlavio.flowkey.pages.DrumOrBassStyleFragment instance) {
        }

        @Override
        public void injectScreen(com.garlavio.flowkey.pages.ChordStylePickDialog instance) {
        }

        @Override
        public void injectInto(app.devicepage.SoundBankListFragment instance) {
        }

        @Override
        public void injectFragment(com.garlavio.home.MidiSettingsFragment instance) {
        }

        @Override
        public void injectPage(com.garlavio.flowkey.pages.BasicModeFragment instance) {
        }

        @Override
        public void injectView(com.garlavio.flowkey.pages.PresetListFragment instance) {
        }

        @Override
        public void injectFragment(com.garlavio.flowkey.pages.DrumStylesFragment instance) {
        }

        @Override
        public void injectConfig(com.garlavio.flowkey.pages.RecordingFragment instance) {
        }

        @Override
        public void onCoverPicked(dialog.CoverPickerFragment instance) {
        }

        // ---- looper projects, samples and import dialogs (no injected fields; view models come from the map above) ----

        @Override
        public void onImportDialogShown(app.importdialog.ProjectImportDialog instance) {
        }

        @Override
        public void inject(app.importdialog.ProjectImportDialogFragment instance) {
        }

        @Override
        public void onDialogResult(app.importdialog.UnsupportedFileDialog instance) {
        }

        @Override
        public void onFileNameConfirmed(app.importdialog.UnsupportedFileNameDialog instance) {
        }

        @Override
        public void onSamplesPicked(app.importdialog.SamplesDialogFragment instance) {
        }

        @Override
        public void onSamplesFragmentReady(app.base.hilt.LoopTunerSamplesFragment instance) {
        }

        @Override
        public void injectFragment(app.base.hilt.ProjectsFragment instance) {
        }

        // ---- DED260 effect pages, home, JaltaRex lists and G1 search pages (no injected fields; view models come from the map above) ----

        @Override
        public void onReverbPageAttached(app.callback.ReverbEffectFragment instance) {
        }

        @Override
        public void onEvent(app.callback.CompressorFragment instance) {
        }

        @Override
        public void onFragmentAttached(app.callback.JaltaRexEffectFragment instance) {
        }

        @Override
        public void visitHome(app.injection2.HomeFragment instance) {
        }

        @Override
        public void inject(com.garlavio.home.JaltaRexListFragment instance) {
        }

        @Override
        public void inject(cynelix.ui.CyneLixEditorFragment instance) {
        }

        @Override
        public void onSearchPageAttached(g1.search.pages.SearchResultsFragment instance) {
        }

        @Override
        public void onAttachFragment(g1.search.pages.G1SearchFragment instance) {
        }

        // ---- Medo follow lists and profile samples (no injected fields; view models come from the map above) ----

        @Override
        public void visit(com.garlavio.medo.pages.FollowListFragment instance) {
        }

        @Override
        public void inject(com.garlavio.medo.pages.UserProfileSamplesFragment instance) {
        }

        // ---- Medo studio audio crop (no injected fields; view models come from the map above) ----

        @Override
        public void injectFragment(com.garlavio.medo.studio.pages.AudioCropFragment instance) {
        }

        // ---- G1 drum style list (no injected fields; view models come from the map above) ----

        @Override
        public void inject(com.garlavio.g1.preset.pages.DrumStyleListFragment instance) {
        }

        // ---- Medo demo record (no injected fields; view models come from the map above) ----

        @Override
        public void onItemChosen(com.garlavio.medo.studio.pages.DemoRecordFragment instance) {
        }

        // ---- songs history pages (no injected fields; view models come from the map above) ----

        @Override
        public void injectSongFragment(com.garlavio.songs.pages.SongsHistoryFragment instance) {
        }

        // ---- MIDI/USB connection pages (no injected fields; view models come from the map above) ----

        @Override
        public void injectDeviceInfoFragment(app.devices.DeviceInfoFragment instance) {
        }

        @Override
        public void inject(app.devices.MidiDeviceInfoFragment instance) {
        }

        @Override
        public void inject(app.devices.UsbDeviceInfoFragment instance) {
        }

        // ---- pages reached from the device-mode tabs (no injected fields; view models come from the map above) ----

        @Override
        public void onBasicChordMapping(com.garlavio.g1.preset.pages.G1BasicChordMappingFragment instance) {
        }

        @Override
        public void injectFragment(com.garlavio.g1.preset.pages.G1CustomChordMappingFragment instance) {
        }

        @Override
        public void inject(com.garlavio.drum.pages.PracticeTypeFragment instance) {
        }

        @Override
        public void injectGuideFragment(app.course.GuideCoursesFragment instance) {
        }

        @Override
        public void injectDrumPracticeListFragment(app.course.DrumPracticeListFragment instance) {
        }

        @Override
        public void injectCreationListFragment(com.garlavio.g1.creation.pages.CreationListFragment instance) {
        }

        @Override
        public void injectSortTypeFragment(app.creation.hilt.SortTypeFragment instance) {
        }

        @Override
        public void accept(app.devicepage.FeaturedSongsFragment instance) {
        }

        @Override
        public void onFragmentAttached(app.devicepage.DeviceModeFragment instance) {
        }

        @Override
        public void injectPage(app.guitar.control.HiltPageBase instance) {
        }

        @Override
        public void injectTools(app.tools.ToolsFragment instance) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.DemoRecordHostFragment instance) {
        }

        @Override
        public void onResult(com.garlavio.medo.studio.pages.SampleRecordFragment instance) {
        }

        @Override
        public void onMainFragmentReady(com.garlavio.medo.studio.pages.SampleRecordMainFragment instance) {
        }

        @Override
        public void onResult(com.garlavio.medo.studio.pages.DeviceRecordFragment instance) {
        }

        @Override
        public void injectDrumSongsFragment(com.garlavio.drum.songs.pages.DrumSongsFragment instance) {
        }

        // ---- tab pages and their child pages (no injected fields; view models come from the map above) ----

        @Override
        public void onSampleAction(app.base.hilt.UsbFolderPickerFragment instance) {
        }

        @Override
        public void onStorageAuth(app.base.hilt.StorageAuthFragment instance) {
        }

        @Override
        public void onTabsReady(app.base.hilt.ConnectedTabsFragment instance) {
        }

        @Override
        public void injectDrumCourses(app.course.DrumCoursesFragment instance) {
        }

        @Override
        public void inject(app.course.DrumCoursesFragment2 instance) {
        }

        @Override
        public void injectComponent(app.fragments.hilt.MusicianFragment2 instance) {
        }

        @Override
        public void injectFragment(app.injection2.FeaturedFragment instance) {
        }

        @Override
        public void onPageSelected(app.injection2.SongLibraryFragment instance) {
        }

        @Override
        public void injectWebViewFragment(app.ui.InjectableFragment instance) {
        }

        @Override
        public void onSampleSelected(com.garlavio.medo.studio.pages.SampleFragment instance) {
        }

        // ---- resources loading page (no injected fields; view models come from the map above) ----

        @Override
        public void injectFragment(app.resource.ui.LoadResourcesFragment instance) {
        }

        // ---- guitar select page (no injected fields; view models come from the map above) ----

        @Override
        public void visitPanel(app.guitar.control.GuitarSelectFragment instance) {
        }

        // ---- G1 guide page (FreeGuitarFragment) (no injected fields; view models come from the map above) ----

        @Override
        public void visitFreeGuitar(app.injection2.FreeGuitarFragment instance) {
        }

        // ---- effector page: its fragments (no injected fields; view models come from the map above) ----

        @Override
        public void injectMainFragment(com.garlavio.effector.pages.EffectorMainFragment instance) {
        }

        @Override
        public void injectPedalMainFragment(com.garlavio.effector.pages.PedalMainFragment instance) {
        }

        @Override
        public void injectEffectorChain(app.fragments.hilt.EffectorChainFragment instance) {
        }

        @Override
        public void injectCloudFragment(com.garlavio.effector.pages.EffectorCloudFragment instance) {
        }

        @Override
        public void injectMusicianPage(com.garlavio.musician.pages.CloudEffectorsFragment instance) {
        }

        @Override
        public void injectMusicianFragment(com.garlavio.musician.pages.EffectorDownloadsFragment instance) {
        }

        // ---- synthesizer ----

        @Override
        public void visit(com.garlavio.medo.pages.MedoStudioPagesFragment studioPagesFragment) {
        }

        @Override
        public void injectStudioTabFragment(com.garlavio.medo.studio.pages.StudioTabFragment fragment) {
        }

        @Override
        public void onStudioFragmentReady(com.garlavio.medo.studio.pages.CollectionSongsFragment fragment) {
        }

        @Override
        public void onPageSelected(com.garlavio.medo.studio.pages.CollectionSampleFragment fragment) {
        }

        @Override
        public void onStudioAttached(com.garlavio.medo.studio.pages.CollectionSynthFragment fragment) {
        }

        @Override
        public void visit(com.garlavio.medo.pages.PresetSynthSettingsFragment presetSynthSettingsFragment) {
        }

        @Override
        public void onTabsAttached(com.garlavio.medo.pages.PresetTabFragment presetTabFragment) {
        }

        @Override
        public void inject(com.garlavio.medo.pages.PresetSynthSettingsFragment2 presetSynthSettingsFragment2) {
        }

        @Override
        public void inject(com.garlavio.medo.pages.CourseLessonsFragment fragment) {
        }

        // ---- G1: the preset editor's pages (no injected fields; view models come from the map above) ----

        @Override
        public void injectPage(com.garlavio.g1.preset.pages.G1DrumOrBassStyleDialog dialog) {
        }

        @Override
        public void onPresetPage(com.garlavio.g1.preset.pages.G1PickChordStyleDialog dialog) {
        }

        @Override
        public void onPagesEvent(com.garlavio.g1.preset.pages.GenrePickerFragment fragment) {
        }

        @Override
        public void injectBodyListFragment(app.callback2.BodyListFragment bodyListFragment) {
        }

        @Override
        public void injectDialog(app.callback2.PickChordGenreStyleFragment fragment) {
        }

        @Override
        public void injectInto(app.callback2.PickChordStyleFragment2 pickChordStyleFragment2) {
        }

        // ---- songs, tabs, chords, contests, courses, study and video (no injected fields) ----

        @Override
        public void injectSongsPage(com.garlavio.songs.pages.SongContestFragment instance) {
        }

        @Override
        public void injectPage(com.garlavio.songs.pages.HistoryDetailFragment instance) {
        }

        @Override
        public void inject(app.video.pages.VideoChordsFragment instance) {
        }

        @Override
        public void inject(app.video.pages.VideoWebFragment instance) {
        }

        @Override
        public void inject(instructor.fragment.InstructorInfoFragment instance) {
        }

        @Override
        public void inject(instructor.fragment.InstructorCoursesFragment instance) {
        }

        // ---- FlowKey device host page (no injected fields) ----

        @Override
        public void injectScreen(com.garlavio.flowkey.pages.DeviceHostFragment instance) {
        }

        // ---- DED-260 kit settings, drum connect guide, kit ordering panel (no injected fields) ----

        @Override
        public void visitJaltaRexFragment(jaltarex.JaltaRexFragment fragment) {
        }

        @Override
        public void onDeviceEvent(com.garlavio.home.DeviceGuideFragment fragment) {
        }

        @Override
        public void injectInto(jaltarex.ui.JaltaRexListFragment fragment) {
        }

        // ---- invites (no injected fields; view models come from the map above) ----

        @Override
        public void injectInvitationCodePage(com.garlavio.invite.pages.Hilt_InvitationCodePage instance) {
        }
}

    /**
     * One per service: injects the services that DialogComponent lists (push, recorder, song tags).
     */
    public final class ServiceLevelComponent extends DialogComponent {

        // ---- start and shell ----

        @Override
        public void inject(com.garlavio.fcm.DonnerFirebaseMessagingService service) {
            app.fcm.FcmInjectionHelper.injectFcmDependency(service, apiRepositoryProvider.get());
        }
    
        // ---- recorder (no injected fields; view models come from the map above) ----

        @Override
        public void onServiceConnected(com.garlavio.recorder.service.AudioRecordService instance) {
        }

        // ---- Medo song tags (no injected fields; view models come from the map above) ----

        @Override
        public void injectAddTagsDialogService(com.garlavio.medo.studio.dialogs.AddTagsDialog.Service instance) {
            com.garlavio.medo.studio.dialogs.AddTagsDialogModule.setDependency(instance, songRepositoryProvider.get());
        }
}

    public final class ViewModelBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelLevelComponent(savedStateHandle);
        }
}

    /**
     * One per view model created through HiltViewModelFactory.
     */
    public final class ViewModelLevelComponent extends FragmentComponent {
        public final SavedStateHandle savedStateHandle;

        public ViewModelLevelComponent(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModelProviders(savedStateHandle);
        }

        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
