package app.di;

import com.garlavio.medo.pages.MedoComponentInjector;
import com.garlavio.medo.pages.FragmentVisitor;
import com.garlavio.medo.pages.SynthSettingsFragmentVisitor;
import com.garlavio.medo.pages.PageStateVisitor;
import com.garlavio.medo.pages.PresetTabCallback;
import com.garlavio.medo.pages.MedoListVisitor;
import com.garlavio.medo.pages.ItemVisitor;
import com.garlavio.medo.pages.MedoPageInjector;
import com.garlavio.medo.pages.UserProfileSamplesInjector;
import com.garlavio.medo.pages.InstrumentTabsInjector;
import com.garlavio.medo.pages.MedoSubPageInjector;
import com.garlavio.medo.pages.MedoPageVisitor;

import com.garlavio.medo.studio.pages.ActionListener;
import com.garlavio.medo.studio.pages.SampleSelectionListener;
import com.garlavio.medo.studio.pages.SampleRecordMainListener;
import com.garlavio.medo.studio.pages.SelectionListener;
import com.garlavio.medo.studio.pages.StudioListener;
import com.garlavio.medo.studio.pages.ChoiceListener;

import app.importdialog.UnsupportedFileListener;

import app.base.hilt.TabsCallback;

import app.devices.DeviceInfoInjector;

import app.creation.hilt.CreationFragmentInjector;

import library.LibraryListInjector;

import jaltarex.ui.JaltaRexInjector;

import home2.HushDeviceAware;

import app.inject.SignUpFragmentInjector;
import app.inject.ProfileNotLoggedInFragmentInjector;
import app.inject.PhoneSignInFragmentInjector;
import app.inject.AuthPageInjector;
import app.inject.EmailSignInInjector;

import app.injection2.GuitarFragmentInjector;
import app.injection2.GuitarPageListener;
import app.injection2.GuitarPageVisitor;

import app.callback.ReverbPageListener;

import dialog.CoverPickListener;

import com.garlavio.home.HomeDeviceInjector;
import com.garlavio.home.DeviceEventListener;
import com.garlavio.home.HomeListener;
import com.garlavio.home.JaltaRexListComponent;
import com.garlavio.home.HomePageInjector;
import com.garlavio.home.HomeFragmentInjector;
import com.garlavio.home.SmartDrum3Injector;

import app.callback2.QueueCallback;
import app.callback2.PresetSelectCallback;
import app.callback2.PagesCallback;
import app.callback2.BodyListFragmentInjector;
import app.callback2.QueueActivityInjector;
import app.callback2.PresetFragmentInjector;

import video.VideoInjector;

import app.course.CourseFragmentInjector;
import app.course.CourseActivityInjector;
import app.course.DrumPageInjector;
import app.course.SongFileCallback;
import app.course.BluetoothDeviceInjector;
import app.course.CourseListFragmentInjector;
import app.course.DrumCoursesInjector;

import app.devicepage.DevicePageInjector;
import app.devicepage.FlowKeyFragmentInjector;
import app.devicepage.DeviceFragmentInjector;
import app.devicepage.ViewInjector;
import app.devicepage.ConfigInjector;
import app.devicepage.PickChordFragmentInjector;
import app.devicepage.ScreenInjector;
import app.devicepage.ScreenDetailInjector;
import app.devicepage.FlowKeyPageInjector;
import app.devicepage.ContentInjector;
import app.devicepage.CallbackListener;
import app.devicepage.DeviceDetailFragmentInjector;
import app.devicepage.FragmentListener;
import app.devicepage.MainTabFragmentInjector;
import app.devicepage.WirelessFragmentInjector;
import app.devicepage.FkMainTabAttacher;

/**
 * Fragment and page level counterpart of the application component, collecting the injector,
 * listener and visitor interfaces of fragments, tabs, dialogs and embedded pages. As with the
 * application component, it declares no methods itself; every inject method comes from the
 * interfaces listed, so dropping one removes the matching method and any cast of the component to
 * that interface will fail at runtime. Types used by several pages belong here once; listing an
 * interface twice will not compile. Some interfaces appear fully qualified while others rely on
 * the imports above, and both forms name the same type. The trailing short-named types are kept
 * unchanged, and dagger.hilt.internal.GeneratedComponent is the marker shared by every component.
 */
public abstract class PageComponent implements library.LibraryInjector, LibraryListInjector, style.StyleAdapter,
        app.callback.DeviceCallback, jaltarex.ui.JaltaRexListInjector, JaltaRexInjector, app.callback.JaltaRexEffectFragmentListener,
        app.callback.EffectFragmentComponent, app.callback.EffectStyleAdapter, ReverbPageListener,
        com.garlavio.home.FragmentBinder, DeviceEventListener, JaltaRexListComponent, HomePageInjector,
        HomeDeviceInjector, HomeListener, HomeFragmentInjector, SmartDrum3Injector,
        syretor.FragmentAttachListener, syretor.TabSelectionListener,
        app.devices.UsbDeviceInfoInjector, DeviceInfoInjector, app.devices.DeviceItemInjector,
        com.garlavio.devices.guide.GuideActivityInjector, com.garlavio.devices.guide.GuideFragmentInjector,
        app.course.PracticeListFragmentInjector, SongFileCallback, BluetoothDeviceInjector, DrumCoursesInjector,
        CourseActivityInjector, CourseListFragmentInjector, CourseFragmentInjector, app.course.PracticeItemInjector,
        DrumPageInjector, drum.connect.DrumFragmentInjector, drum.connect.DrumActivityInjector, injection.drum.DrumSongsFragmentInjector,
        app.effector.ui.CloudFragmentInjector, app.effector.ui.MainFragmentInjector, app.effector.ui.PedalFragmentInjector,
        app.devicepage.SoundPageInjector, ContentInjector, FragmentListener, WirelessFragmentInjector,
        DevicePageInjector, DeviceFragmentInjector, CallbackListener, MainTabFragmentInjector,
        FkMainTabAttacher, FlowKeyFragmentInjector, PickChordFragmentInjector, ScreenDetailInjector, FlowKeyPageInjector,
        ScreenInjector, DeviceDetailFragmentInjector, ConfigInjector, ViewInjector, CreationFragmentInjector,
        app.creation.hilt.SortTypeFragmentInjector, app.injection2.VolumeListener, app.injection2.FreeGuitarListener,
        GuitarFragmentInjector, GuitarPageListener, app.injection2.GuitarMainPageListener, GuitarPageVisitor,
        app.injection2.FreeGuitarVisitor, CoverPickListener, app.callback2.BasicChordMappingCallback,
        app.callback2.ChordMappingInjector, app.callback2.QueuePageInjector, PresetFragmentInjector, PagesCallback,
        BodyListFragmentInjector, app.callback2.QueueDialogInjector, QueueActivityInjector,
        app.callback2.PresetPageCallback, QueueCallback, app.callback2.QueueFragmentInjector,
        app.callback2.QueueComponentInjector, PresetSelectCallback, g1.search.pages.SearchFragmentAware,
        g1.search.pages.SearchPageCallback, guide.CommandDispatcher, app.tools.ClassroomListener,
        classroom.ClassroomHomeListener, app.tools.ToolsFragmentComponent, home2.HushDeviceInjector,
        home2.HushPageInjector, home2.HomeFragmentAware, HushDeviceAware, instructor.InstructorInjector,
        instructor.InstructorListInjector, app.importdialog.UnsupportedFileNameListener,
        app.main.PianoScanListener, app.importdialog.ImportDialogListener,
        app.importdialog.ImportDialogInjector, app.importdialog.SamplesPickListener, UnsupportedFileListener,
        app.base.hilt.SampleActionListener, app.base.hilt.StorageAuthListener, app.base.hilt.PedalPageListener,
        TabsCallback, app.base.hilt.HomeTabsInjector, app.base.hilt.ConnectionTipsInjector,
        app.base.hilt.BaseFragmentInjector, app.base.hilt.SamplesFragmentListener,
        com.garlavio.medo.pages.DemoRecordHostFragmentVisitor, com.garlavio.medo.pages.FollowListFragmentVisitor,
        com.garlavio.medo.pages.PresetItemVisitor, com.garlavio.medo.pages.PageItemVisitor, MedoPageVisitor,
        MedoComponentInjector, FragmentVisitor, PageStateVisitor, ItemVisitor, InstrumentTabsInjector,
        MedoSubPageInjector, MedoListVisitor, SynthSettingsFragmentVisitor, PresetTabCallback, MedoPageInjector,
        UserProfileSamplesInjector, com.garlavio.medo.studio.pages.StudioFragmentInjector,
        com.garlavio.medo.studio.pages.PageSelectionListener, com.garlavio.medo.studio.pages.StudioPageListener,
        StudioListener, com.garlavio.medo.studio.pages.StudioTabFragmentInjector, ChoiceListener,
        SampleSelectionListener, SampleRecordMainListener, SelectionListener, ActionListener,
        finder.FinderInjector, finder.FinderFragmentInjector, app.fragments.hilt.MusicianPageInjector,
        app.fragments.hilt.MusicianFragmentInjector, app.fragments.hilt.EffectorChainFragmentInjector,
        app.fragments.hilt.MusicianViewInjector, app.fragments.hilt.MusicianComponentInjector,
        app.main.MainPageInjector, app.main.MainScanListener, app.main.MainFragmentCallback,
        home.PlugOneDeviceFragmentListener, home.PlugOnePageListener, plugone.PlugOneMainFragmentCallback,
        home.PlugOnePageCallback, drumdevice.ControlFragmentInjector, app.guitar.control.DeviceSettingsVisitor,
        app.guitar.control.DeviceConnectVisitor, app.guitar.control.InjectableFragmentComponent, app.guitar.control.PanelVisitor,
        contest.MusicPageInjector, app.injection.SongsPageInjector, app.injection.SongFragmentInjector,
        AuthPageInjector, app.inject.ProfileLoggedInFragmentInjector, ProfileNotLoggedInFragmentInjector,
        app.inject.PhoneSignInInjector, PhoneSignInFragmentInjector, EmailSignInInjector,
        SignUpFragmentInjector, app.inject.BindPhoneCallback, VideoInjector, video.VideoFragmentInjector,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

    // 不需要任何方法，只是让Component实现接口
}
