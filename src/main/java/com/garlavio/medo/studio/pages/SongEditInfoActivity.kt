/*
 * Lets the user edit a song's title, artist, description, tags, cover image and public or private
 * status, then save the result. onCreate reads the launch extras into melodyId, melodySid,
 * isOnlyEdit and song, and builds the views. When from_type is 1 it also asks SongEditInfoModel to
 * fetch the melody, and the melodyResult observer fills the fields through populateFields. The
 * mutable song object is the shared state: the cover pickers, the tag dialog and saveSong all
 * write into it. Saving either submits the song through the view model, whose saveResult observer
 * closes the page on success, or hands the song back to the caller as an activity result.
 */
package com.garlavio.medo.studio.pages

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.binding.SongEditInfoBinding
import com.garlavio.base.page.PhotoPicker
import com.garlavio.data.MedoSong
import com.garlavio.data.MedoSongTag
import com.garlavio.doriff.R
import adapters.TagAdapter
import com.garlavio.medo.studio.dialogs.AddTagsDialog
import com.garlavio.medo.studio.viewmodels.SongEditInfoModel
import com.google.android.flexbox.FlexboxLayoutManager
import app.common.AndroidSdkVersion
import app.config.DeviceUtils
import app.config.ImageLoader
import app.config.PermissionUtils
import app.config.UserSession
import com.google.android.flexbox.FlexboxItemDecoration
import ui.dialog.ChoiceDialog
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.dpToPx
import app.ext.getParcelableExtraCompat
import loading.LoadingDialogs
import app.permission.PermissionDialog

class SongEditInfoActivity : Hilt_SongEditInfoActivity() {
    /**
     * Assigned first thing in onCreate; every later view access depends on it, and touching it
     * earlier throws because it is lateinit.
     */
    internal lateinit var binding: SongEditInfoBinding
    val viewModel: SongEditInfoModel by viewModels()

    /**
     * Written only by the title TextWatcher: true while the trimmed title is 1 to 30 characters.
     * saveSong returns without saving while it is false.
     */
    internal var isTitleValid = false
    private var melodyId: String? = null
    private var melodySid: String? = null
    /**
     * Null unless passed as the "song" extra or loaded by melodyResult. Every write through song?.
     * is skipped while it is null, so a cover picked before loading is not kept.
     */
    internal var song: MedoSong? = null
    private var isOnlyEdit = false
    /**
     * Registered in onCreate, because registerForActivityResult has to be called before the
     * activity is started.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SongEditInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra counts as only-edit.
        isOnlyEdit = intent.getBooleanExtra("is_only_edit", true)
        // A missing id becomes an empty string, so the TextUtils.isEmpty checks treat absent and
        // empty ids alike.
        melodyId = intent.getStringExtra("melody_id")?:""
        melodySid = intent.getStringExtra("melody_sid")?:""
        val fromType = intent.getIntExtra("from_type",0)
        // Picks the label: only-edit gives save_info, otherwise an empty melodyId gives save_demo,
        // and any other id gives update_song. It reads the extra id, before a passed song replaces
        // it below.
        binding.saveButton.setText(if (isOnlyEdit) R.string.save_info else if (TextUtils.isEmpty(melodyId)) R.string.save_demo else R.string.update_song)
        song = intent.getParcelableExtraCompat("song", MedoSong::class.java)
        // A passed song's own ids take precedence over the id extras.
        song?.let {
            melodyId = it.melodyId
            melodySid = it.melodySid
        }
        setupTopBar()
        // Must run before populateFields: initViews attaches the title watcher, so the prefilled
        // title set later is validated and isTitleValid is updated.
        initViews()
        if (fromType == 1) {
            // This loading dialog is dismissed by the melodyResult observer, whether the fetch
            // succeeds or fails.
            LoadingDialogs.show(this)
            viewModel.fetchMelody(melodyId, melodySid)
        }
        if (song != null) {
            populateFields()
        }
        setupLauncherPermission()
        setupViewModel()
    }

    private fun setupViewModel() {
        // Dismisses the loading dialog shown before submitSong. On success the page closes; on
        // failure the message is shown and the page stays open for another try.
        viewModel.saveResult.observe(this) { r ->
            LoadingDialogs.dismiss(this)
            if (r.isSucceed) {
                finish()
            } else {
                ToastUtils.showToast(this, r.msgForUi())
            }
        }
        // On success the fetched song replaces the current one and refills every field. For rc
        // -83002 a blocked notice is shown and the page closes; for -83001 the server message is
        // shown and the page closes. Any other failure only shows a toast and leaves the page
        // open.
        viewModel.melodyResult.observe(this) { r ->
            LoadingDialogs.dismiss(this)
            if (r.isSucceed) {
                song = r.data
                populateFields()
            } else if (r.rc != -83001 && r.rc != -83002) {
                ToastUtils.showToast(this, r.msgForUi())
            } else {
                when (r.rc) {
                    -83002 -> {
                        ToastUtils.showToast(this, getString(R.string.post_is_blocked))
                        finish()
                    }
                    -83001 -> {
                        ToastUtils.showToast(this, r.msg?:"")
                        finish()
                    }
                    else -> {
                        ToastUtils.showToast(this, r.msg?:"")
                        finish()
                    }
                }
            }
        }
    }

    private fun setupLauncherPermission() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionsResult(permissions)
        }
    }

    /**
     * The result map holds the permissions requested in one launch. Its CAMERA key marks a camera
     * request; any other set opens the gallery. A camera refusal that can no longer be prompted
     * points to settings with a toast.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        if (DeviceUtils.allGranted(permissions)) {
            if (permissions.containsKey("android.permission.CAMERA")) {
                launchCamera()
            } else {
                launchGallery()
            }
        } else if (permissions.containsKey("android.permission.CAMERA") && !shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            // Only camera requests get this hint; a refused gallery request shows nothing.
            ToastUtils.showToast(this, R.string.go_to_settings_to_grant_permission)
        }
    }

    private fun setupTopBar() {
        // The back button shows a close icon tinted with text_2.
        binding.titleBar.back.setImageResource(R.drawable.ic_close)
        ViewUtils.setTintColor(binding.titleBar.back, R.color.text_2)
        binding.titleBar.title.text = getString(R.string.song_info)
    }

    /**
     * source 0 means camera: if the permission is already held, the camera opens at once;
     * otherwise a PermissionDialog is shown first, carrying the source and list in a
     * SongEditConfirmListener. Any other source opens the gallery with no permission check.
     */
    internal fun requestMediaPermission(source: Int) {
        val permissions = mutableListOf<String>()
        if (source == 0) {
            permissions.add(Manifest.permission.CAMERA)
            if (source == 0) {
                permissions.add(Manifest.permission.CAMERA)
            }
            if (PermissionUtils.hasPermissions(*permissions.toTypedArray())) {
                handlePermissionResult(source, permissions, this)
                return
            }
            PermissionDialog.show(
                this,
                if (source == 0) { "permission_camera"
                } else { "permission_media_pic" },
                SongEditConfirmListener(source, permissions, this),
            )
            return
        }
        if (AndroidSdkVersion.isHighVersion()) {
            launchGallery()
        } else {
            launchGallery()
        }
    }

    /**
     * Checks run in order and stop at the first failure. A blank title shows a toast. An invalid
     * title returns silently, since its row already shows the error. A blank artist also returns
     * silently. A blank description or a missing cover shows a toast.
     */
    private fun saveSong() {
        val title = binding.songTitleRow.text.text.toString()
        val artist = binding.artistRow.text.text.toString()
        if (title.isBlank()) {
            ToastUtils.showToast(this, R.string.song_title_empty)
            return
        }
        if (!isTitleValid) {
            return
        }
        if (artist.isBlank()) {
            return
        }
        if (binding.desc.text.toString().isBlank()) {
            ToastUtils.showToast(this, R.string.song_desc_empty)
            return
        }
        // Either a remote imageUrl or a local imagePath counts as a cover. With song null, both
        // are null, so this toast appears and nothing is saved.
        if (TextUtils.isEmpty(song?.imageUrl) && TextUtils.isEmpty(song?.imagePath)) {
            ToastUtils.showToast(this, R.string.song_cover_empty)
            return
        }
        song?.artist = artist
        song?.title = title
        song?.description = binding.desc.text.toString()
        // Takes the tags from the adapter. The result is null when no TagAdapter was ever created,
        // because song.tagList was null.
        song?.tagList = (binding.tagList.adapter as? TagAdapter)?.getTags() as List<MedoSongTag>?
        song?.publishStatus = if (binding.publicView.isSelected) "PUBLIC" else "PRIVATE"
        // A song fetched here (from_type 1), or an only-edit with a melody id, is submitted
        // through the view model. Anything else, such as a new demo opened with onlyEdit(false),
        // goes back to the caller through returnResult.
        if (intent.getIntExtra("from_type", 0) == 1 || (isOnlyEdit && !TextUtils.isEmpty(melodyId))) {
            LoadingDialogs.show(this)
            viewModel.submitSong(song)
        } else {
            returnResult(this)
        }
    }

    companion object {
        fun builder(context: Context): Builder {
            return Builder(context)
        }

        /**
         * When the camera rationale should be shown, the user has denied once and is asked again;
         * a storage rationale points to settings. Without a rationale, the system prompt is launched.
         */
        internal fun dispatchPermissionResult(source: Int, permissions: List<String?>, activity: SongEditInfoActivity) =
            handlePermissionResult(source, permissions.filterNotNull(), activity)

        /**
         * Entry point that refreshes the tag list from song.tagList after the tags change.
         */
        internal fun onTagsChanged(activity: SongEditInfoActivity) = activity.updateTagList()

        /**
         * Passes the ChoiceDialog position straight on as the source: position 0 is the camera,
         * and any other position is the gallery.
         */
        internal fun onPositionSelected(activity: SongEditInfoActivity, position: Int) =
            activity.requestMediaPermission(position)

        internal fun handlePermissionResult(
            source: Int,
            permissions: List<String>,
            activity: SongEditInfoActivity,
        ) {
            // Sources other than 0 and 1 match neither branch and do nothing.
            when (source) {
                0 -> {
                    val canUseCamera =
                        PermissionUtils.hasPermissions(
                            *permissions.toTypedArray(),
                        )
                    if (canUseCamera) {
                        activity.launchCamera()
                    } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        // Asks the system again with the same list; the answer arrives in
                        // onPermissionsResult, which opens the camera once everything is granted.
                        activity.permissionLauncher?.launch(permissions.toTypedArray())
                    } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.showToast(activity, R.string.go_to_settings_to_grant_permission)
                    } else {
                        activity.permissionLauncher?.launch(permissions.toTypedArray())
                    }
                }

                1 -> {
                    val canUseMediaPic =
                        PermissionUtils.hasPermissions(
                            *permissions.toTypedArray(),
                        )
                    if (canUseMediaPic) {
                        activity.launchGallery()
                    } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.showToast(activity, R.string.go_to_settings_to_grant_permission)
                    } else {
                        // The answer to this request goes to onPermissionsResult, which opens the
                        // gallery because the set has no CAMERA key.
                        activity.permissionLauncher?.launch(permissions.toTypedArray())
                    }
                }
            }
        }

        private fun onTagEditClick(
            activity: SongEditInfoActivity,
            view: View?,
        ) {
            val song = activity.song
            // A new empty list is passed when there is no song or no tag list yet, so the dialog
            // always gets a list.
            val tags = song?.tagList?:ArrayList()
            // Receives the dialog's selection for this activity. onTagsChanged is the entry that
            // redraws the list from song.tagList.
            val callback = SongEditTagSelectedHandler(activity)
            AddTagsDialog(activity, tags, callback).show()
        }

        /**
         * Marks the public option as selected.
         */
        private fun onPublicClick(
            activity: SongEditInfoActivity,
            view: View?,
        ) {
                activity.setPublishStatusSelected(true)
        }

        /**
         * Marks the private option as selected.
         */
        private fun onPrivateClick(
            activity: SongEditInfoActivity,
            view: View?,
        ) {
            activity.setPublishStatusSelected(false)
        }

        /**
         * Handles the save button click event.
         * Validates the title, artist, description and cover before saving the song information.
         * The song is either submitted to the ViewModel or returned to the caller.
         */
        private fun onSaveClick(
            activity: SongEditInfoActivity,
            view: View?,
        ) {
            activity.saveSong()
        }

        /**
         * Opens a choice dialog whose selection is handled by the SongEditPositionHandler.
         */
        private fun onPickerClick(
            activity: SongEditInfoActivity,
            view: View?,
        ) {
            // The sheet's selection reaches SongEditPositionHandler, and onPositionSelected turns
            // the position into a permission source.
            ChoiceDialog(activity, SongEditPositionHandler(activity), R.style.BottomSheetDialog).show()
        }

        fun returnResult(activity: SongEditInfoActivity) {
            // Returns the edited song and echoes the is_only_edit flag, defaulting to true as
            // onCreate does, so the caller can tell which mode produced the result.
            val data =
                Intent()
                    .putExtra(
                        "song",
                        activity.song,
                    ).putExtra(
                        "is_only_edit",
                        activity.intent.getBooleanExtra(
                            "is_only_edit",
                            true,
                        ),
                    )
            // The caller receives RESULT_OK only if the page was started for a result, for example
            // through Builder.start with a launcher.
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }

        /**
         * Defaults: fromType 0, isOnlyEdit true, ids 0L, no song and no entrance name. Each setter
         * returns the same Builder, so calls can be chained.
         */
        class Builder(val context: Context) {
            private var fromType = 0
            private var entranceName: String? = null
            private var melodyId = 0L
            private var melodySid = 0L
            private var song: MedoSong? = null
            private var isOnlyEdit = true

            /**
             * Builds a fresh Intent from the current fields on every call, so one Builder can
             * start the page more than once.
             */
            fun build(): Intent {
                val intent = Intent(context, SongEditInfoActivity::class.java)
                intent.putExtra("entrance_name", entranceName)
                intent.putExtra("melody_id", melodyId)
                intent.putExtra("melody_sid", melodySid)
                intent.putExtra("song", song)
                intent.putExtra("is_only_edit", isOnlyEdit)
                intent.putExtra("from_type", fromType)
                return intent
            }

            fun onlyEdit(isOnlyEdit: Boolean): Builder {
                this.isOnlyEdit = isOnlyEdit
                return this
            }

            fun entranceName(entranceName: String?): Builder {
                this.entranceName = entranceName
                return this
            }

            fun fromType(fromType: Int): Builder {
                this.fromType = fromType
                return this
            }

            fun song(song: MedoSong?): Builder {
                this.song = song
                return this
            }

            /**
             * Starts the page through the launcher if one is given, otherwise directly.
             */
            fun start(launcher: ActivityResultLauncher<Intent>? = null) {
                if (launcher == null) {
                    context.startActivity(build())
                    return
                }
                launcher.launch(build())
            }
        }
    }

    private fun launchGallery() {
        // Opens the picker with cropping at a 1:1 ratio. A chosen image is stored as a local path
        // in song.imagePath, which updateCoverImage prefers over imageUrl. A null uri, as on
        // cancel, changes nothing.
        val imageFile = PhotoPicker.INSTANCE.createForActivity(this)
        imageFile.enableCrop().setAspectRatio(1, 1)
            .setResultListener(object : PhotoPicker.PhotoPickListener {
            override fun onImageSelected(uri: Uri?, imagePath: String?) {
                if (uri != null) {
                    song?.imagePath = imagePath
                    updateCoverImage()
                }
            }
        }).launchPicker()
    }

    private fun launchCamera() {
        // Same flow as launchGallery, but it captures from the camera instead of cropping an
        // existing picture.
        val imageFile = PhotoPicker.INSTANCE.createForActivity(this)
        imageFile.enableCamera().setAspectRatio(1, 1)
            .setResultListener(object : PhotoPicker.PhotoPickListener {
            override fun onImageSelected(uri: Uri?, imagePath: String?) {
                if (uri != null) {
                    song?.imagePath = imagePath
                    updateCoverImage()
                }
            }
        }).launchPicker()
    }

    internal fun updateCoverImage() {
        // Shows the upload prompt only when neither a path nor a URL is set; otherwise it shows
        // the cover frame.
        if (TextUtils.isEmpty(song?.imageUrl) && TextUtils.isEmpty(song?.imagePath)) {
            ViewUtils.show(binding.uploadImage)
            ViewUtils.hide(binding.bgCover)
        } else {
            ViewUtils.hide(binding.uploadImage)
            ViewUtils.show(binding.bgCover)
        }
        // A local path wins over the remote URL, so a newly picked cover replaces the server image
        // on screen. Only the remote load shows a placeholder.
        if (!TextUtils.isEmpty(song?.imagePath)) {
            ImageLoader.requestManager(this)
                .load(song?.imagePath)
                .into(binding.cover)
        } else if (!TextUtils.isEmpty(song?.imageUrl)) {
            ImageLoader.requestManager(this)
                .load(song?.imageUrl)
                .placeholder(R.drawable.ic_banner_placeholder)
                .into(binding.cover)
        }
    }

    /**
     * Enables the save button if the song title is not empty, otherwise disables it.
     */
    internal fun updateSaveButtonState() {
        val title = binding.songTitleRow.text.text
        // Whitespace-only titles count as empty. Length is not checked here, so a 31-character
        // title keeps the button enabled, and saveSong then stops on isTitleValid.
        val isTitleNotEmpty = !TextUtils.isEmpty(title?.trim())
        binding.saveButton.alpha = if (isTitleNotEmpty) { 1.0f } else { 0.5f }
        binding.saveButton.isEnabled = isTitleNotEmpty
    }

    /**
     * Initializes the views and sets up event handlers for the song edit info page.
     * This method is called to set up the initial state of the UI and prepare it for user interaction.
     */
    private fun initViews() {
        // Setting up the artist row
        binding.artistRow.title.text = getString(R.string.artist)
        // The artist cannot be edited. populateFields fills it from the song or from the logged-in
        // user's nickname.
        binding.artistRow.text.isEnabled = false
        binding.artistRow.root.setBackgroundWithRadius(
            R.drawable.bg_edit_item3,
            dpToPx(33)
        )

        // Setting up the song title row
        binding.songTitleRow.root.setBackgroundWithRadius(
            R.drawable.bg_edit_item3,
            dpToPx(33)
        )

        // The Elvis operator picks imagePath whenever it is non-null, even if it is empty.
        // updateCoverImage, called later from populateFields, uses isEmpty checks instead.
        val coverUrl = song?.imagePath ?: song?.imageUrl
        ImageLoader.requestManager(this)
            .load(coverUrl)
            .into(binding.cover)

        binding.songTitleRow.title.text = getString(R.string.song_title)
        binding.songTitleRow.text.hint = getString(R.string.add_song_title)
        // The rules, applied to the trimmed text: empty gives the song_title_empty error; more
        // than 30 characters gives string_too_long_tips formatted with 30; anything else clears
        // the error. For example, "  abc  " trims to 3 characters and is valid.
        binding.songTitleRow.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    s.isNullOrEmpty() || s.trim().isEmpty() -> {
                        binding.songTitleRow.root.setError(R.string.song_title_empty)
                        isTitleValid = false
                    }
                    s.trim().length > 30 -> {
                        val errTips = resources.getString(R.string.string_too_long_tips)
                        val tips = String.format(errTips,30)
                        binding.songTitleRow.root.setError(tips)
                        isTitleValid = false
                    }
                    else -> {
                        binding.songTitleRow.root.setError(null)
                        if (!isTitleValid) {
                            isTitleValid = true
                        }
                    }
                }

                // The button state is refreshed on every change, including changes made by setText
                // in populateFields.
                updateSaveButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.desc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts raw characters, spaces included, so "hi " shows 3/300. No limit is
                // enforced here.
                binding.textCount.text = "${s?.toString()?.length ?: 0}/300"
                updateSaveButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Each listener routes through a companion function, passing this activity explicitly.
        binding.addTagButton.setOnClickListener { view -> onTagEditClick(this@SongEditInfoActivity, view) }
        binding.publicView.setOnClickListener { view -> onPublicClick(this@SongEditInfoActivity, view) }
        binding.privateView.setOnClickListener { view -> onPrivateClick(this@SongEditInfoActivity, view) }
        binding.saveButton.setOnClickListener { view -> onSaveClick(this@SongEditInfoActivity, view) }
        binding.coverLayout.setOnClickListener { view -> onPickerClick(this@SongEditInfoActivity, view) }
        // Sets the initial state: with an empty title the button starts disabled at half opacity,
        // because the watcher does not fire until the text changes.
        updateSaveButtonState()
    }

    /**
     * Fills the cover, title, artist, description, tags and status from song. Called after
     * initViews, and again each time a fetched song arrives.
     */
    fun populateFields() {
        updateCoverImage()
        if (!song?.title.isNullOrEmpty()) {
            // An empty title is skipped, so the hint stays visible. setText fires the title
            // watcher, which sets isTitleValid.
            binding.songTitleRow.text.setText(song?.title)
        }
        // Falls back to the logged-in user's nickname, or to an empty string when there is no
        // user.
        val artistName = if (TextUtils.isEmpty(song?.artist)) {
            val userInfo = UserSession.getUser()
            userInfo?.nickName ?: ""
        } else {
            song?.artist
        }
        binding.artistRow.text.setText(artistName)
        binding.desc.setText(song?.description)
        updateTagList()
        // Any status other than "PUBLIC", null included, selects private.
        setPublishStatusSelected(song?.publishStatus == "PUBLIC")
    }

    fun updateTagList() {
        // With no tag list nothing is created, and saveSong later reads null tags.
        if (song?.tagList != null) {
            // The layout manager, decoration and adapter are set up only once. Later calls just
            // replace the tags, so the spacer decoration is never added twice.
            if (binding.tagList.adapter == null) {
                binding.tagList.layoutManager = FlexboxLayoutManager(this)
                val decoration = FlexboxItemDecoration(this)
                decoration.setDrawable(
                    GradientDrawable().apply {
                        setColor(this@SongEditInfoActivity.getColor(R.color.transparent))
                        // A transparent 28x10 dp drawable acts as spacing between the flex items.
                        setSize(dpToPx(28), dpToPx(10))
                    },
                )
                binding.tagList.addItemDecoration(decoration)
                binding.tagList.adapter = TagAdapter(song?.tagList?: listOf<MedoSongTag>())
            } else {
                (binding.tagList.adapter as TagAdapter).replaceTags(song?.tagList?: listOf<MedoSongTag>())
            }
        }
    }

    /**
     * Keeps exactly one of the two options selected; saveSong reads publicView to choose PUBLIC or
     * PRIVATE.
     */
    fun setPublishStatusSelected(publicSelected: Boolean) {
        binding.publicView.isSelected = publicSelected
        binding.privateView.isSelected = !publicSelected
    }
}

/** Sets the background drawable and rounds the view's corners to [radius] pixels. */
private fun View.setBackgroundWithRadius(resId: Int, radius: Int) {
    // Used on the artist and title row roots with a 33 dp radius; ViewUtils.setCornerRadius
    // applies the rounding after the background is set.
    setBackgroundResource(resId)
    ViewUtils.setCornerRadius(this, radius)
}
