package app.di;

import app.main.G1SessionListener;

import song.callback.SongPlay4Callback;
import song.callback.SongCreationPreviewCallback;
import song.callback.SongListCallback;
import song.callback.SongPlay4BasicCallback;
import song.callback.PlayedHistoryCallback;

import com.garlavio.medo.pages.MedoSongPageVisitor;
import com.garlavio.medo.pages.MedoSongsVisitor;
import com.garlavio.medo.pages.SongPostActivityInjector;
import com.garlavio.medo.pages.MedoCitationListActivityVisitor;
import com.garlavio.medo.pages.SongFileCreateActivityVisitor;
import com.garlavio.medo.pages.SongDetailActivityVisitor;
import com.garlavio.medo.pages.PresetDrumCreateActivityVisitor;
import com.garlavio.medo.pages.SongSettingsActivityVisitor;
import com.garlavio.medo.pages.MedoLightRgbSetVisitor;
import com.garlavio.medo.pages.MedoSettingsVisitor;
import com.garlavio.medo.pages.UserProfileVisitor;
import com.garlavio.medo.pages.PresetSynthSettingsActivityInjector;
import com.garlavio.medo.pages.ReportActivityInjector;
import com.garlavio.medo.studio.pages.SongEditInfoCallback;
import com.garlavio.medo.studio.pages.TrackEditSetCallback;
import com.garlavio.medo.studio.pages.TrackSelectListener;

import app.base.hilt.LTSettingInjector;

import app.creation.hilt.G1CreationPreviewInjector;
import app.creation.hilt.G1PresetSelectInjector;
import app.creation.hilt.G1SongStepPlayInjector;
import app.creation.hilt.ChordEditGuideInjector;
import app.creation.hilt.LyricEditInjector;
import app.creation.hilt.G1CreationInjector;
import app.creation.hilt.PickChordStyleInjector;
import app.creation.hilt.G1BasicInfoEditInjector;
import app.creation.hilt.EditCommitInjector;

import library.SongUiInjector;

import contest.ContestImagesBinding;
import contest.RecordListener;
import contest.PcmEncoder;

import app.main2.MainActivityListener;

import app.fragments.hilt.MusicianSettingInjector;

import home2.HushSettingAware;

import app.inject.ChangePasswordActivityInjector;
import app.inject.SignUpVerifyCodeActivityInjector;
import app.inject.SigninRedditActivityInjector;
import app.inject.SignInCNActivityInjector;
import app.inject.ResetPasswordFinalActivityInjector;
import app.inject.ResetPasswordEmailInjector;
import app.inject.SmartDeviceSelectActivityInjector;
import app.inject.AddEmailVerifyCodeInjector;
import app.inject.SmartDeviceSelectInjector;
import app.inject.ResetPasswordInputPhoneActivityInjector;
import app.inject.NewUserConnectActivityInjector;
import app.inject.ResetPasswordVerifyCallback;
import app.inject.ChangeEmailVerifyCodeInjector;
import app.inject.SignInRouterInjector;
import app.inject.SignInInjector;
import app.inject.SignInVerifyCodeInjector;

import scan.ScanInjector;

import app.injection2.G1SettingsVisitor;

import com.garlavio.home.HomeSettingsInjector;
import com.garlavio.home.HomeDrumInjector;
import com.garlavio.home.EqSettingsListener;
import com.garlavio.home.DED260SettingsListener;
import com.garlavio.home.DED260JaltaRexListListener;
import com.garlavio.home.TestCommandInjector;
import com.garlavio.home.MixerVolumeSettingsInjector;

import app.callback2.EqEditActivityCallback;

import app.course.OTGConnectGuideInjector;
import app.course.DrumSettingInjector;
import app.course.ObneLioEditInjector;
import app.course.DrumRGBSettingsInjector;
import app.course.ObneLioEffectSettingsInjector;
import app.course.DrumStepInjector;
import app.course.DrumCourseInjector;

import app.devicepage.PresetEditActivityInjector;
import app.devicepage.SongPresetSelectActivityInjector;
import app.devicepage.PresetsActivityInjector;
import app.devicepage.RecordListInjector;
import app.devicepage.SoundBankInjector;
import app.devicepage.FkSettingsAttacher;
import app.devicepage.FkTestCommandAttacher;
import app.devicepage.MusicSheetDetailAttacher;
import app.devicepage.MusicSheetSeriesAttacher;

import syretor.DrumToolsListener;

import injection.drum.SongSetActivityInjector;

import injection.flowkey.FKSongPlayBasicActivityInjector;
import injection.flowkey.FKSongPlayActivityInjector;
import injection.flowkey.FKCreationSongChordEditActivityInjector;
import injection.flowkey.FKSongPreviewActivityInjector;

/**
 * Aggregates every activity-level injector interface so the single application component can
 * satisfy each one by inheritance alone. Each listed interface contributes its own inject method,
 * so removing a type from this list removes that method from the component and any caller casting
 * the component to that type will then fail at runtime with a class cast error. Adding a page that
 * needs injection means adding its injector interface here. The same interface may appear both
 * imported and fully qualified without conflict, because only the type matters, not how it is
 * spelled. The short-named types at the end of the list are kept as they stand, and dagger.hilt.internal.GeneratedComponent is
 * shared with every other component in this package. Order within the list carries no meaning to
 * Java, so entries can be regrouped freely, but a type listed twice is a compile error, so check
 * for duplicates when merging entries from the imports above.
 */
public abstract class ApplicationComponent implements TestActivityInjector, app.ai.listener.AIChatActivityListener,
        app.ai.listener.AIChatManageActivityListener, album.AlbumActivityComponent, SongUiInjector, app.chord.ui.ChordDetailConsumer,
        app.chord.ui.ChordsConsumer, app.compose.test.ComposeTestInjector, events.EventBusInjector, events.EventHandlerInjector,
        cynelix.ui.HiHatSettingsComponent, DED260JaltaRexListListener, HomeSettingsInjector, EqSettingsListener,
        MixerVolumeSettingsInjector, HomeDrumInjector, DED260SettingsListener, TestCommandInjector,
        DrumToolsListener, app.devices.MidiUsbConnectInjector, app.course.DrumBPMSettingsInjector,
        app.course.DrumBasicPracticeInjector, app.course.DrumBasicPracticeListInjector, ObneLioEditInjector,
        ObneLioEffectSettingsInjector, DrumRGBSettingsInjector, app.course.DrumPageSettingInjector,
        DrumSettingInjector, DrumStepInjector, DrumCourseInjector, OTGConnectGuideInjector,
        SongSetActivityInjector, app.effector.ui.MainActivityInjector, debug.hosturl.HostUrlSettingsInjector,
        scan.ScanPageInjector, ScanInjector, app.devicepage.BurnSettingsInjector,
        PresetEditActivityInjector, PresetsActivityInjector, FkSettingsAttacher, SongPresetSelectActivityInjector,
        SoundBankInjector, FkTestCommandAttacher, MusicSheetDetailAttacher, MusicSheetSeriesAttacher,
        RecordListInjector, injection.flowkey.FKCreationBasicInfoEditActivityInjector,
        injection.flowkey.FKCreationEditPresetSelectActivityInjector, FKCreationSongChordEditActivityInjector,
        FKSongPlayActivityInjector, FKSongPlayBasicActivityInjector, FKSongPreviewActivityInjector,
        app.creation.hilt.BasicStepPlayInjector, app.creation.hilt.BasicInfoEditInjector,
        ChordEditGuideInjector, G1CreationInjector, G1BasicInfoEditInjector, EditCommitInjector, G1PresetSelectInjector,
        LyricEditInjector, PickChordStyleInjector, G1CreationPreviewInjector, app.creation.hilt.SongChordEditInjector,
        G1SongStepPlayInjector, app.creation.hilt.MyCreationInjector, G1SettingsVisitor,
        app.injection2.TestCommandActivityInjector, app.callback2.AutoPlayPresetSelectCallback,
        app.callback2.ChordMappingActivityInjector, app.callback2.EqActivityInjector,
        EqEditActivityCallback, app.callback2.PresetEditActivityCallback, app.callback2.PresetSelectActivityInjector,
        g1.search.pages.SearchActivityAware, song.callback.CollectionSongsCallback, song.callback.CollectionsCallback,
        song.callback.EasyPlaySongsCallback, song.callback.MyFavoriteSongsCallback, song.callback.NewSongsCallback,
        song.callback.SheetRankingCallback, song.callback.AutoPlayCallback, SongCreationPreviewCallback,
        SongListCallback, SongPlay4Callback, SongPlay4BasicCallback, PlayedHistoryCallback,
        guide.GuideActivityComponent, app.help.HelpCenterActivityInjector, app.feedback.FeedbackListener,
        HushSettingAware, progress.ProgressInjector, instructor.InstructorInfoActivityComponent,
        invitation.VerifyInvitationCodeActivityComponent, tools.ToolsInjector, LTSettingInjector,
        MainActivityListener, com.garlavio.medo.pages.CommentActivityInjector,
        com.garlavio.medo.pages.FollowActivityVisitor, MedoCitationListActivityVisitor,
        com.garlavio.medo.pages.CommandTestActivityVisitor, com.garlavio.medo.pages.LessonsActivityInjector,
        MedoLightRgbSetVisitor, MedoSettingsVisitor, SongDetailActivityVisitor,
        SongPostActivityInjector, SongSettingsActivityVisitor, MedoSongsVisitor, PresetDrumCreateActivityVisitor,
        PresetSynthSettingsActivityInjector, ReportActivityInjector, MedoSongPageVisitor, SongFileCreateActivityVisitor,
        UserProfileVisitor, com.garlavio.medo.studio.pages.AudioCropListener, SongEditInfoCallback,
        TrackEditSetCallback, TrackSelectListener, app.metronome.MetronomeActivityVisitor,
        app.metronome.MetronomeSettingVisitor, app.metronome.TrimbreVisitor, app.fragments.hilt.CloudEffectorDetailInjector,
        app.fragments.hilt.CloudEffectorsInjector, app.fragments.hilt.MusicianPickupsInjector,
        MusicianSettingInjector, profile.ProfileInjector, app.otg.connectguide.MusicianConnectGuideListener,
        com.garlavio.permission.pages.PermissionPageInjector, app.main.SectionsBinding, G1SessionListener,
        home.PlugOneSettingCallback, styleactivity.StyleActivityInjector, app.sncode.ScanCodeListener,
        settings.SettingsActivityComponent, smartdevice.SmartDeviceInjector, drumdevice.DED260CommandServer,
        drumdevice.SamplePoolFragment, app.guitar.control.RgbActivityVisitor, app.guitar.control.VolumeActivityVisitor,
        devicescan.DeviceScanListener, app.injection.ContestInjector, app.injection.ContestsInjector,
        app.injection.ReceiveRewardInjector, app.injection.SongInjector, RecordListener, PcmEncoder, ContestImagesBinding,
        splash.SplashActivityInjector, membership.MembershipInjector, membership.MemberListInjector,
        membership.UserPageInjector, profilesettings.ProfileSettingsInjector, profilesettings.ProfileEditInjector,
        tuner.TunerActivityCallback, element.ElementFragmentListener, app.inject.AccountBindingInjector,
        app.inject.AccountDeleteInjector, app.inject.AccountDeleteConfirmActivityInjector,
        app.inject.AccountInfoInjector, app.inject.AccountSafeCNActivityInjector, app.inject.AddEmailPrepareInjector,
        AddEmailVerifyCodeInjector, app.inject.AddPasswordActivityInjector, app.inject.ChangeEmailPrepareCallback,
        ChangeEmailVerifyCodeInjector, ChangePasswordActivityInjector, app.inject.ChangePasswordTypeActivityInjector,
        NewUserConnectActivityInjector, ResetPasswordFinalActivityInjector, ResetPasswordEmailInjector,
        ResetPasswordInputPhoneActivityInjector, app.inject.ResetPasswordVerifyCodeActivityInjector,
        ResetPasswordVerifyCallback, SignInInjector, SignInCNActivityInjector, SignInRouterInjector,
        SignInVerifyCodeInjector, SignUpVerifyCodeActivityInjector, SigninRedditActivityInjector,
        SmartDeviceSelectActivityInjector, SmartDeviceSelectInjector, app.inject.WechatBindAndSignInCNActivityInjector,
        video.VideoActivityComponent, video.VideoFullScreenComponent, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

    // 不需要任何方法，只是让Component实现接口
}
