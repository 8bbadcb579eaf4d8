package com.garlavio.net

import com.garlavio.data.AchievementWeeklyGoalResult
import com.garlavio.data.ActivityPopupListResult
import com.garlavio.data.AppKeys
import com.garlavio.data.Banners
import com.garlavio.data.BaseResult
import com.garlavio.data.BasicPracticeResult
import com.garlavio.data.BindFacebookResult
import com.garlavio.data.BindGoogleResult
import com.garlavio.data.BindRedditResult
import com.garlavio.data.BindTwitterResult
import com.garlavio.data.BindWechatResult
import com.garlavio.data.BoundAccountsResult
import com.garlavio.data.CheckInvitationCodeUsedResult
import com.garlavio.data.CheckVersionResult
import com.garlavio.data.ChordCategoryListResult
import com.garlavio.data.ChordsResult
import com.garlavio.data.CommentListResult
import com.garlavio.data.CommentResult
import com.garlavio.data.ContestIconActionResult
import com.garlavio.data.ContestListResult
import com.garlavio.data.ContestResult
import com.garlavio.data.CourseProgressResult
import com.garlavio.data.CourseRecommendResult
import com.garlavio.data.CourseVideoDetailResult
import com.garlavio.data.CourseVideosResult
import com.garlavio.data.DailyTaskResult
import com.garlavio.data.DeviceInfoResult
import com.garlavio.data.DeviceListResult
import com.garlavio.data.DeviceModeListResult
import com.garlavio.data.DeviceModeSelectedResult
import com.garlavio.data.DrumScoreDetailResult
import com.garlavio.data.DrumScoreListResult
import com.garlavio.data.EffectorPositionsResult
import com.garlavio.data.EffectorResult
import com.garlavio.data.EffectorsResult
import com.garlavio.data.FileUrlListResult
import com.garlavio.data.FollowerListResult
import com.garlavio.data.FollowingListResult
import com.garlavio.data.FretboardListResult
import com.garlavio.data.FretboardResult
import com.garlavio.data.G1EQListResult
import com.garlavio.data.G1EQSaveResult
import com.garlavio.data.G1PresetCoverUrlsResult
import com.garlavio.data.G1PresetListResult
import com.garlavio.data.G1PresetWrapperResult
import com.garlavio.data.G1SheetRankingResult
import com.garlavio.data.G1SheetRankingSaveScoreResult
import com.garlavio.data.G1SongCollectionDetailResult
import com.garlavio.data.G1SongCollectionsResult
import com.garlavio.data.G1SongResult
import com.garlavio.data.G1SongsResult
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.GMListResult
import com.garlavio.data.GenresListResult
import com.garlavio.data.GetAwsS3UploadUrlResult
import com.garlavio.data.GetInvitationCodeListResult
import com.garlavio.data.GuidedResult
import com.garlavio.data.InstructorInfoResult
import com.garlavio.data.InstructorsResult
import com.garlavio.data.InstrumentGenreListResult
import com.garlavio.data.InstrumentsResult
import com.garlavio.data.InvitationCodeShareResult
import com.garlavio.data.InviteShareActiveResult
import com.garlavio.data.LearnGoalInfoResult
import com.garlavio.data.LearningDetailResult
import com.garlavio.data.LearningProgressResult
import com.garlavio.data.LessonListResult
import com.garlavio.data.LessonProcessListResult
import com.garlavio.data.LibraryInstrumentResult
import com.garlavio.data.MedoSongListResult
import com.garlavio.data.MedoSongResult
import com.garlavio.data.MedoSongTagsResult
import com.garlavio.data.MedoTrackListResult
import com.garlavio.data.MonthLearnResult
import com.garlavio.data.NeedNotifyResult
import com.garlavio.data.NotificationListResult
import com.garlavio.data.ObneLioListResult
import com.garlavio.data.ObneLioResult
import com.garlavio.data.PostDetailResult
import com.garlavio.data.PostListResult
import com.garlavio.data.PracticeChallengeResult
import com.garlavio.data.PracticeListResult
import com.garlavio.data.PracticeTypesResult
import com.garlavio.data.PublishedFileResult
import com.garlavio.data.QuestionResult
import com.garlavio.data.RankingIconActionResult
import com.garlavio.data.RefreshToken
import com.garlavio.data.RegionsResult
import com.garlavio.data.ReportLearningProcessResult
import com.garlavio.data.RewardResult
import com.garlavio.data.ScoresResult
import com.garlavio.data.ShareInBatchListResult
import com.garlavio.data.ShareInBatchResult
import com.garlavio.data.SiteRegionResult
import com.garlavio.data.SkillListResult
import com.garlavio.data.SnCodeResult
import com.garlavio.data.SongDetailResult
import com.garlavio.data.SongSectionListResult
import com.garlavio.data.SongTrackResult
import com.garlavio.data.SongsFeaturedResult
import com.garlavio.data.SongsHistoryResult
import com.garlavio.data.SongsListResult
import com.garlavio.data.SongsResult
import com.garlavio.data.TabDetailResult
import com.garlavio.data.TabsResult
import com.garlavio.data.TracksResult
import com.garlavio.data.User
import com.garlavio.data.UserFollowedResult
import com.garlavio.data.VerifyCodeResult
import com.garlavio.data.WeekLearnProgressResult
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The calls of NetService as Kotlin suspend functions. NetService is declared in its compiled Java
 * form (each call takes the caller's Continuation last), which Kotlin code cannot call as a suspend
 * function; each function here passes its own continuation on to the Retrofit call, which either
 * answers at once or suspends (Retrofit's own suspend support).
 */

suspend fun NetService.requestSigninEmailVerificationCode(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> requestSigninEmailVerificationCode(params, continuation) }

suspend fun NetService.requestSigninPhoneVerificationCode(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> requestSigninPhoneVerificationCode(params, continuation) }

suspend fun NetService.requestSigninPhoneVerificationCode4Binding(params: JSONObject): VerifyCodeResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> requestSigninPhoneVerificationCode4Binding(params, continuation) }

suspend fun NetService.signupVerifyCode(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signupVerifyCode(params, continuation) }

suspend fun NetService.signin(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signin(params, continuation) }

suspend fun NetService.signinWithEmailVerificationCode(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signinWithEmailVerificationCode(params, continuation) }

suspend fun NetService.signinWithPhoneVerificationCode(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signinWithPhoneVerificationCode(params, continuation) }

suspend fun NetService.signinGoogle(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signinGoogle(params, continuation) }

suspend fun NetService.signinFacebook(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signinFacebook(params, continuation) }

suspend fun NetService.signinTwitter(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signinTwitter(params, continuation) }

suspend fun NetService.signinReddit(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signinReddit(params, continuation) }

suspend fun NetService.signinWechat(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> signinWechat(params, continuation) }

suspend fun NetService.signupPrepare(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> signupPrepare(params, continuation) }

suspend fun NetService.resetPassword(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> resetPassword(params, continuation) }

suspend fun NetService.resetPasswordAskSendCodeMail(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> resetPasswordAskSendCodeMail(params, continuation) }

suspend fun NetService.resetPasswordAskSendCodePhone(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> resetPasswordAskSendCodePhone(params, continuation) }

suspend fun NetService.checkVerifyCode(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> checkVerifyCode(params, continuation) }

suspend fun NetService.resetVerifyCodePhone(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> resetVerifyCodePhone(params, continuation) }

suspend fun NetService.resetPasswordByPhone(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> resetPasswordByPhone(params, continuation) }

suspend fun NetService.accessTokenValidate(): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> accessTokenValidate(continuation) }

suspend fun NetService.signout(): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> signout(continuation) }

suspend fun NetService.getUserInfo(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> getUserInfo(params, continuation) }

suspend fun NetService.editUserInfo(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> editUserInfo(params, continuation) }

suspend fun NetService.uploadAvatar(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> uploadAvatar(params, continuation) }

suspend fun NetService.otherUserInfo(params: JSONObject): User =
    suspendCoroutineUninterceptedOrReturn { continuation -> otherUserInfo(params, continuation) }

suspend fun NetService.checkVersion(params: JSONObject): CheckVersionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> checkVersion(params, continuation) }

suspend fun NetService.pushToken(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> pushToken(params, continuation) }

suspend fun NetService.followUser(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> followUser(params, continuation) }

suspend fun NetService.cancelFollowUser(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> cancelFollowUser(params, continuation) }

suspend fun NetService.isUserFollowed(params: JSONObject): UserFollowedResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> isUserFollowed(params, continuation) }

suspend fun NetService.changePassword(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> changePassword(params, continuation) }

suspend fun NetService.addEmailPrepare(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> addEmailPrepare(params, continuation) }

suspend fun NetService.addEmailVerifyCode(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> addEmailVerifyCode(params, continuation) }

suspend fun NetService.changeEmailPrepare(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> changeEmailPrepare(params, continuation) }

suspend fun NetService.changeEmailVerifyCode(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> changeEmailVerifyCode(params, continuation) }

suspend fun NetService.getTrendingPostList(params: JSONObject): PostListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getTrendingPostList(params, continuation) }

suspend fun NetService.getUserPostList(params: JSONObject): PostListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getUserPostList(params, continuation) }

suspend fun NetService.getFollowingPostList(params: JSONObject): PostListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getFollowingPostList(params, continuation) }

suspend fun NetService.getCitationPostList(params: JSONObject): PostListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCitationPostList(params, continuation) }

suspend fun NetService.addPost(params: JSONObject): PostDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> addPost(params, continuation) }

suspend fun NetService.deletePost(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deletePost(params, continuation) }

suspend fun NetService.blockPost(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> blockPost(params, continuation) }

suspend fun NetService.reportPost(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> reportPost(params, continuation) }

suspend fun NetService.reportContent(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> reportContent(params, continuation) }

suspend fun NetService.postDetail(params: JSONObject): PostDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> postDetail(params, continuation) }

suspend fun NetService.getCommentList(params: JSONObject): CommentListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCommentList(params, continuation) }

suspend fun NetService.getCommentDetail(params: JSONObject): CommentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCommentDetail(params, continuation) }

suspend fun NetService.likeComment(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> likeComment(params, continuation) }

suspend fun NetService.dislikeComment(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> dislikeComment(params, continuation) }

suspend fun NetService.editComment(params: JSONObject): CommentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> editComment(params, continuation) }

suspend fun NetService.deleteComment(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deleteComment(params, continuation) }

suspend fun NetService.addComment(params: JSONObject): CommentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> addComment(params, continuation) }

suspend fun NetService.likePost(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> likePost(params, continuation) }

suspend fun NetService.dislikePost(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> dislikePost(params, continuation) }

suspend fun NetService.getCommunityBanners(params: JSONObject): Banners =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCommunityBanners(params, continuation) }

suspend fun NetService.saveNewSong(params: JSONObject): MedoSongResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> saveNewSong(params, continuation) }

suspend fun NetService.saveSong(params: JSONObject): MedoSongResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> saveSong(params, continuation) }

suspend fun NetService.getLibrarySongList(params: JSONObject): MedoSongListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getLibrarySongList(params, continuation) }

suspend fun NetService.getInspirationSongList(params: JSONObject): MedoSongListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getInspirationSongList(params, continuation) }

suspend fun NetService.getTagList(params: JSONObject): MedoSongTagsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getTagList(params, continuation) }

suspend fun NetService.getSongDetail(params: JSONObject): MedoSongResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getSongDetail(params, continuation) }

suspend fun NetService.deleteSong(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deleteSong(params, continuation) }

suspend fun NetService.blockSong(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> blockSong(params, continuation) }

suspend fun NetService.songCollectionList(params: JSONObject): MedoSongListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songCollectionList(params, continuation) }

suspend fun NetService.likeSong(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> likeSong(params, continuation) }

suspend fun NetService.dislikeSong(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> dislikeSong(params, continuation) }

suspend fun NetService.getSongCommentList(params: JSONObject): CommentListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getSongCommentList(params, continuation) }

suspend fun NetService.getSongCommentDetail(params: JSONObject): CommentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getSongCommentDetail(params, continuation) }

suspend fun NetService.getMelodyCommentDetail(params: JSONObject): CommentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getMelodyCommentDetail(params, continuation) }

suspend fun NetService.likeSongComment(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> likeSongComment(params, continuation) }

suspend fun NetService.dislikeSongComment(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> dislikeSongComment(params, continuation) }

suspend fun NetService.deleteSongComment(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deleteSongComment(params, continuation) }

suspend fun NetService.addSongComment(params: JSONObject): CommentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> addSongComment(params, continuation) }

suspend fun NetService.editSongComment(params: JSONObject): CommentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> editSongComment(params, continuation) }

suspend fun NetService.songUpdatePublishStatus(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songUpdatePublishStatus(params, continuation) }

suspend fun NetService.trackEditSave(params: JSONObject): SongTrackResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackEditSave(params, continuation) }

suspend fun NetService.trackDetail(params: JSONObject): SongTrackResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackDetail(params, continuation) }

suspend fun NetService.trackSave(params: JSONObject): SongTrackResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackSave(params, continuation) }

suspend fun NetService.trackDelete(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackDelete(params, continuation) }

suspend fun NetService.trackListByUUIDs(params: JSONObject): TracksResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackListByUUIDs(params, continuation) }

suspend fun NetService.getSongsByUUIDs(params: JSONObject): MedoSongListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getSongsByUUIDs(params, continuation) }

suspend fun NetService.trackSelectList(params: JSONObject): TracksResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackSelectList(params, continuation) }

suspend fun NetService.getLibraryPresetList(params: JSONObject): MedoTrackListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getLibraryPresetList(params, continuation) }

suspend fun NetService.getOtherUserTrackList(params: JSONObject): MedoTrackListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getOtherUserTrackList(params, continuation) }

suspend fun NetService.trackCollectionList(params: JSONObject): MedoTrackListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackCollectionList(params, continuation) }

suspend fun NetService.synthCollectionList(params: JSONObject): MedoTrackListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> synthCollectionList(params, continuation) }

suspend fun NetService.trackUpdatePublishStatus(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> trackUpdatePublishStatus(params, continuation) }

suspend fun NetService.followerList(params: JSONObject): FollowerListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> followerList(params, continuation) }

suspend fun NetService.userFollowingList(params: JSONObject): FollowingListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> userFollowingList(params, continuation) }

suspend fun NetService.getBanners(params: JSONObject): Banners =
    suspendCoroutineUninterceptedOrReturn { continuation -> getBanners(params, continuation) }

suspend fun NetService.activityPopup(params: JSONObject): ActivityPopupListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> activityPopup(params, continuation) }

suspend fun NetService.getCourseHistory(params: JSONObject): CourseVideosResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCourseHistory(params, continuation) }

suspend fun NetService.getCourseVideoDetail(params: JSONObject): CourseVideoDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCourseVideoDetail(params, continuation) }

suspend fun NetService.getCourseVideos(params: JSONObject): CourseVideosResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCourseVideos(params, continuation) }

suspend fun NetService.getQuestions(): QuestionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getQuestions(continuation) }

suspend fun NetService.skipQuestions(): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> skipQuestions(continuation) }

suspend fun NetService.markAsComplete(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> markAsComplete(params, continuation) }

suspend fun NetService.finishCourseVideo(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> finishCourseVideo(params, continuation) }

suspend fun NetService.guideQuery(params: JSONObject): GuidedResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> guideQuery(params, continuation) }

suspend fun NetService.selectedInstrument(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> selectedInstrument(params, continuation) }

suspend fun NetService.getCourseProgressList(params: JSONObject): CourseProgressResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCourseProgressList(params, continuation) }

suspend fun NetService.getTabs(params: JSONObject): TabsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getTabs(params, continuation) }

suspend fun NetService.getTabDetail(params: JSONObject): TabDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getTabDetail(params, continuation) }

suspend fun NetService.getInstructors(params: JSONObject): InstructorsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getInstructors(params, continuation) }

suspend fun NetService.getInstructorInfo(params: JSONObject): InstructorInfoResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getInstructorInfo(params, continuation) }

suspend fun NetService.getCourseRecommend(params: JSONObject): CourseRecommendResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCourseRecommend(params, continuation) }

suspend fun NetService.getInstruments(): InstrumentsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getInstruments(continuation) }

suspend fun NetService.getRegions(): RegionsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getRegions(continuation) }

suspend fun NetService.getSiteRegion(): SiteRegionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getSiteRegion(continuation) }

suspend fun NetService.refreshToken(): RefreshToken =
    suspendCoroutineUninterceptedOrReturn { continuation -> refreshToken(continuation) }

suspend fun NetService.effectorDetail(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> effectorDetail(params, continuation) }

suspend fun NetService.effectorPositionList(params: JSONObject): EffectorPositionsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> effectorPositionList(params, continuation) }

suspend fun NetService.deleteByPosition(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deleteByPosition(params, continuation) }

suspend fun NetService.updateToPositionEffector(params: JSONObject): EffectorResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> updateToPositionEffector(params, continuation) }

suspend fun NetService.feedback(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> feedback(params, continuation) }

suspend fun NetService.reportLearningProcess(params: JSONObject): ReportLearningProcessResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> reportLearningProcess(params, continuation) }

suspend fun NetService.showDeviceInfoList(params: JSONObject): DeviceListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> showDeviceInfoList(params, continuation) }

suspend fun NetService.getDeviceInfo(params: JSONObject): DeviceInfoResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getDeviceInfo(params, continuation) }

suspend fun NetService.messageList(params: JSONObject): NotificationListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> messageList(params, continuation) }

suspend fun NetService.needNotify(params: JSONObject): NeedNotifyResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> needNotify(params, continuation) }

suspend fun NetService.songList(params: JSONObject): SongsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songList(params, continuation) }

suspend fun NetService.getSongSetList(params: JSONObject): SongsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getSongSetList(params, continuation) }

suspend fun NetService.songDetail(params: JSONObject): SongDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songDetail(params, continuation) }

suspend fun NetService.songSectionList(params: JSONObject): SongSectionListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songSectionList(params, continuation) }

suspend fun NetService.lessonList(params: JSONObject): LessonListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> lessonList(params, continuation) }

suspend fun NetService.lessonProcessList(params: JSONObject): LessonProcessListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> lessonProcessList(params, continuation) }

suspend fun NetService.skillList(params: JSONObject): SkillListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> skillList(params, continuation) }

suspend fun NetService.receiveReward(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> receiveReward(params, continuation) }

suspend fun NetService.answerAndNextQuestion(params: JSONObject): QuestionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> answerAndNextQuestion(params, continuation) }

suspend fun NetService.getScoreListByType(params: JSONObject): ScoresResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getScoreListByType(params, continuation) }

suspend fun NetService.getChordsByType(params: JSONObject): ChordsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getChordsByType(params, continuation) }

suspend fun NetService.getSongBanners(params: JSONObject): Banners =
    suspendCoroutineUninterceptedOrReturn { continuation -> getSongBanners(params, continuation) }

suspend fun NetService.editUserLearn(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> editUserLearn(params, continuation) }

suspend fun NetService.answer(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> answer(params, continuation) }

suspend fun NetService.saveGuideQuery(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> saveGuideQuery(params, continuation) }

suspend fun NetService.getCloudEffectors(params: JSONObject): EffectorsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCloudEffectors(params, continuation) }

suspend fun NetService.getChords(params: JSONObject): ChordsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getChords(params, continuation) }

suspend fun NetService.getCommonChords(params: JSONObject): ChordsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCommonChords(params, continuation) }

suspend fun NetService.getChordCategoryList(params: JSONObject): ChordCategoryListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getChordCategoryList(params, continuation) }

suspend fun NetService.getScoreList(params: JSONObject): ScoresResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getScoreList(params, continuation) }

suspend fun NetService.getCommonScoreList(params: JSONObject): ScoresResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCommonScoreList(params, continuation) }

suspend fun NetService.getObneLioList(params: JSONObject): ObneLioListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getObneLioList(params, continuation) }

suspend fun NetService.getObneLioDetail(params: JSONObject): ObneLioResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getObneLioDetail(params, continuation) }

suspend fun NetService.addObneLio(params: JSONObject): ObneLioResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> addObneLio(params, continuation) }

suspend fun NetService.editObneLio(params: JSONObject): ObneLioResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> editObneLio(params, continuation) }

suspend fun NetService.deleteObneLio(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deleteObneLio(params, continuation) }

suspend fun NetService.saveCustomizedFretboard(params: JSONObject): FretboardResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> saveCustomizedFretboard(params, continuation) }

suspend fun NetService.updateCustomizedFretboard(params: JSONObject): FretboardResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> updateCustomizedFretboard(params, continuation) }

suspend fun NetService.getCustomizedFretboardList(params: JSONObject): FretboardListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCustomizedFretboardList(params, continuation) }

suspend fun NetService.getPresetFretboardList(params: JSONObject): FretboardListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getPresetFretboardList(params, continuation) }

suspend fun NetService.deleteCustomizedFretboard(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deleteCustomizedFretboard(params, continuation) }

suspend fun NetService.scoreList(params: JSONObject): DrumScoreListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> scoreList(params, continuation) }

suspend fun NetService.scoreDetail(params: JSONObject): DrumScoreDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> scoreDetail(params, continuation) }

suspend fun NetService.scoresHistory(params: JSONObject): DrumScoreListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> scoresHistory(params, continuation) }

suspend fun NetService.songsGenresList(params: JSONObject): GenresListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songsGenresList(params, continuation) }

suspend fun NetService.genresDetailList(params: JSONObject): SongsListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> genresDetailList(params, continuation) }

suspend fun NetService.drumScoreMidiCode(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> drumScoreMidiCode(params, continuation) }

suspend fun NetService.songsHistory(params: JSONObject): SongsHistoryResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songsHistory(params, continuation) }

suspend fun NetService.songsFeaturedList(params: JSONObject): SongsFeaturedResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> songsFeaturedList(params, continuation) }

suspend fun NetService.deviceModeList(params: JSONObject): DeviceModeListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> deviceModeList(params, continuation) }

suspend fun NetService.setDeviceMode(params: JSONObject): DeviceModeSelectedResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> setDeviceMode(params, continuation) }

suspend fun NetService.selectedMode(params: JSONObject): DeviceModeSelectedResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> selectedMode(params, continuation) }

suspend fun NetService.cloudEffectorUpload(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> cloudEffectorUpload(params, continuation) }

suspend fun NetService.effectorDownloadReport(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> effectorDownloadReport(params, continuation) }

suspend fun NetService.getLibraryInstrument(params: JSONObject): LibraryInstrumentResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getLibraryInstrument(params, continuation) }

suspend fun NetService.customUpload(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> customUpload(params, continuation) }

suspend fun NetService.getCustomUploadList(params: JSONObject): PublishedFileResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getCustomUploadList(params, continuation) }

suspend fun NetService.practiceList(params: JSONObject): PracticeListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> practiceList(params, continuation) }

suspend fun NetService.practiceTypeList(params: JSONObject): PracticeTypesResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> practiceTypeList(params, continuation) }

suspend fun NetService.basicPracticeDetail(params: JSONObject): BasicPracticeResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> basicPracticeDetail(params, continuation) }

suspend fun NetService.getRankingIconAction(params: JSONObject): RankingIconActionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getRankingIconAction(params, continuation) }

suspend fun NetService.getContest(params: JSONObject): ContestResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getContest(params, continuation) }

suspend fun NetService.getRewardDetail(params: JSONObject): RewardResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getRewardDetail(params, continuation) }

suspend fun NetService.getContestList(params: JSONObject): ContestListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getContestList(params, continuation) }

suspend fun NetService.getContestIconAction(params: JSONObject): ContestIconActionResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getContestIconAction(params, continuation) }

suspend fun NetService.getContestHistoryList(params: JSONObject): ContestListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getContestHistoryList(params, continuation) }

suspend fun NetService.getDeviceInfoList(params: JSONObject): DeviceListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getDeviceInfoList(params, continuation) }

suspend fun NetService.monthLearn(params: JSONObject): MonthLearnResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> monthLearn(params, continuation) }

suspend fun NetService.weekLearnProgress(params: JSONObject): WeekLearnProgressResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> weekLearnProgress(params, continuation) }

suspend fun NetService.userAchievementWeeklyGoal(params: JSONObject): AchievementWeeklyGoalResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> userAchievementWeeklyGoal(params, continuation) }

suspend fun NetService.g1PresetList(params: JSONObject): G1PresetListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1PresetList(params, continuation) }

suspend fun NetService.g1PresetCoverUrls(params: JSONObject): G1PresetCoverUrlsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1PresetCoverUrls(params, continuation) }

suspend fun NetService.g1PresetSave(params: JSONObject): G1PresetWrapperResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1PresetSave(params, continuation) }

suspend fun NetService.g1PresetUpdate(params: JSONObject): G1PresetWrapperResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1PresetUpdate(params, continuation) }

suspend fun NetService.g1PresetDelete(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1PresetDelete(params, continuation) }

suspend fun NetService.g1EQList(params: JSONObject): G1EQListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1EQList(params, continuation) }

suspend fun NetService.g11EQSave(params: JSONObject): G1EQSaveResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g11EQSave(params, continuation) }

suspend fun NetService.g11EQDelete(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g11EQDelete(params, continuation) }

suspend fun NetService.reportApplyPreset(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> reportApplyPreset(params, continuation) }

suspend fun NetService.g1SheetRanking(params: JSONObject): G1SheetRankingResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SheetRanking(params, continuation) }

suspend fun NetService.g1SheetRankingSaveScore(params: JSONObject): G1SheetRankingSaveScoreResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SheetRankingSaveScore(params, continuation) }

suspend fun NetService.g1SaveVolume(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SaveVolume(params, continuation) }

suspend fun NetService.gmFavorList(params: JSONObject): GMListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> gmFavorList(params, continuation) }

suspend fun NetService.g1ResFavor(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1ResFavor(params, continuation) }

suspend fun NetService.g1ResUnFavor(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1ResUnFavor(params, continuation) }

suspend fun NetService.g1SongFavor(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SongFavor(params, continuation) }

suspend fun NetService.g1SongUnFavor(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SongUnFavor(params, continuation) }

suspend fun NetService.g1SongStartPlay(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SongStartPlay(params, continuation) }

suspend fun NetService.g1GenreStyleList(params: JSONObject): InstrumentGenreListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1GenreStyleList(params, continuation) }

suspend fun NetService.g1GenreStyleTimbreResList(params: JSONObject): G1TimbreResListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1GenreStyleTimbreResList(params, continuation) }

suspend fun NetService.g1TimbreResList(params: JSONObject): G1TimbreResListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1TimbreResList(params, continuation) }

suspend fun NetService.resFileUrls(params: JSONObject): FileUrlListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> resFileUrls(params, continuation) }

suspend fun NetService.g1SheetSongList(params: JSONObject): G1SongsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SheetSongList(params, continuation) }

suspend fun NetService.g1SheetSong(params: JSONObject): G1SongResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SheetSong(params, continuation) }

suspend fun NetService.g1SongDelete(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SongDelete(params, continuation) }

suspend fun NetService.g1SongChangeStatus(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1SongChangeStatus(params, continuation) }

suspend fun NetService.g1Collections(params: JSONObject): G1SongCollectionsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1Collections(params, continuation) }

suspend fun NetService.g1CollectionDetail(params: JSONObject): G1SongCollectionDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> g1CollectionDetail(params, continuation) }

suspend fun NetService.saveCreation(params: JSONObject): G1SongResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> saveCreation(params, continuation) }

suspend fun NetService.checkVerifyCode4Binding(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> checkVerifyCode4Binding(params, continuation) }

suspend fun NetService.getAppKeys(): AppKeys =
    suspendCoroutineUninterceptedOrReturn { continuation -> getAppKeys(continuation) }

suspend fun NetService.getBoundAccounts(): BoundAccountsResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getBoundAccounts(continuation) }

suspend fun NetService.bindWechat(params: JSONObject): BindWechatResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> bindWechat(params, continuation) }

suspend fun NetService.bindFacebook(params: JSONObject): BindFacebookResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> bindFacebook(params, continuation) }

suspend fun NetService.bindGoogle(params: JSONObject): BindGoogleResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> bindGoogle(params, continuation) }

suspend fun NetService.bindReddit(params: JSONObject): BindRedditResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> bindReddit(params, continuation) }

suspend fun NetService.bindTwitter(params: JSONObject): BindTwitterResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> bindTwitter(params, continuation) }

suspend fun NetService.snCodeQuery(params: JSONObject): SnCodeResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> snCodeQuery(params, continuation) }

suspend fun NetService.bindInviteKey(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> bindInviteKey(params, continuation) }

suspend fun NetService.checkInvitationCodeUsed(): CheckInvitationCodeUsedResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> checkInvitationCodeUsed(continuation) }

suspend fun NetService.getInvitationCodeList(params: JSONObject): GetInvitationCodeListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getInvitationCodeList(params, continuation) }

suspend fun NetService.inviteCodeShare(params: JSONObject): InvitationCodeShareResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> inviteCodeShare(params, continuation) }

suspend fun NetService.inviteShareActive(): InviteShareActiveResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> inviteShareActive(continuation) }

suspend fun NetService.getShareInBatchList(params: JSONObject): ShareInBatchListResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getShareInBatchList(params, continuation) }

suspend fun NetService.shareInBatch(params: JSONObject): ShareInBatchResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> shareInBatch(params, continuation) }

suspend fun NetService.verifyInviteCode(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> verifyInviteCode(params, continuation) }

suspend fun NetService.verifyOrBind(params: JSONObject): BaseResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> verifyOrBind(params, continuation) }

suspend fun NetService.commonRequest(url: String, params: JSONObject): Any =
    suspendCoroutineUninterceptedOrReturn { continuation -> commonRequest(url, params, continuation) }

suspend fun NetService.getLearningProgress(params: JSONObject): LearningProgressResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getLearningProgress(params, continuation) }

suspend fun NetService.getLearningDetail(): LearningDetailResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getLearningDetail(continuation) }

suspend fun NetService.getPracticeChallengeListSeeMore(params: JSONObject): PracticeChallengeResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getPracticeChallengeListSeeMore(params, continuation) }

suspend fun NetService.getPracticeChallengeListByChord(params: JSONObject): PracticeChallengeResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getPracticeChallengeListByChord(params, continuation) }

suspend fun NetService.getRecommendedPracticeChallengeList(params: JSONObject): PracticeChallengeResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getRecommendedPracticeChallengeList(params, continuation) }

suspend fun NetService.userLearnInfo(params: JSONObject): LearnGoalInfoResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> userLearnInfo(params, continuation) }

suspend fun NetService.getDailyTask(params: JSONObject): DailyTaskResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getDailyTask(params, continuation) }

suspend fun NetService.getAwsS3UploadUrl(params: JSONObject): GetAwsS3UploadUrlResult =
    suspendCoroutineUninterceptedOrReturn { continuation -> getAwsS3UploadUrl(params, continuation) }
