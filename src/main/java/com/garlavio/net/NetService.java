/*
 * Declares the backend API as a Retrofit interface: each method binds one POST endpoint to a
 * Kotlin suspend call and names the result type the reply is decoded into. Retrofit builds the
 * implementation at runtime from the annotations, so a method's path, body and result type are its
 * whole contract. Nearly every method takes its request data as a single JSONObject body. The
 * paths fall into groups: user identity and accounts, community posts and melodies, course content
 * and practice, sheet presets, invite codes, and gateway token, region and key lookups. No state
 * lives here, and the interface itself imposes no order on calls.
 */
package com.garlavio.net;

import com.garlavio.data.AchievementWeeklyGoalResult;
import com.garlavio.data.ActivityPopupListResult;
import com.garlavio.data.AppKeys;
import com.garlavio.data.Banners;
import com.garlavio.data.BaseResult;
import com.garlavio.data.BasicPracticeResult;
import com.garlavio.data.BindFacebookResult;
import com.garlavio.data.BindGoogleResult;
import com.garlavio.data.BindRedditResult;
import com.garlavio.data.BindTwitterResult;
import com.garlavio.data.BindWechatResult;
import com.garlavio.data.BoundAccountsResult;
import com.garlavio.data.CheckInvitationCodeUsedResult;
import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.ChordCategoryListResult;
import com.garlavio.data.ChordsResult;
import com.garlavio.data.CommentListResult;
import com.garlavio.data.CommentResult;
import com.garlavio.data.ContestIconActionResult;
import com.garlavio.data.ContestListResult;
import com.garlavio.data.ContestResult;
import com.garlavio.data.CourseProgressResult;
import com.garlavio.data.CourseRecommendResult;
import com.garlavio.data.CourseVideoDetailResult;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.data.DailyTaskResult;
import com.garlavio.data.DeviceInfoResult;
import com.garlavio.data.DeviceListResult;
import com.garlavio.data.DeviceModeListResult;
import com.garlavio.data.DeviceModeSelectedResult;
import com.garlavio.data.ObneLioListResult;
import com.garlavio.data.ObneLioResult;
import com.garlavio.data.DrumScoreDetailResult;
import com.garlavio.data.DrumScoreListResult;
import com.garlavio.data.EffectorPositionsResult;
import com.garlavio.data.EffectorResult;
import com.garlavio.data.EffectorsResult;
import com.garlavio.data.FileUrlListResult;
import com.garlavio.data.FollowerListResult;
import com.garlavio.data.FollowingListResult;
import com.garlavio.data.FretboardListResult;
import com.garlavio.data.FretboardResult;
import com.garlavio.data.G1EQListResult;
import com.garlavio.data.G1EQSaveResult;
import com.garlavio.data.G1PresetCoverUrlsResult;
import com.garlavio.data.G1PresetListResult;
import com.garlavio.data.G1PresetWrapperResult;
import com.garlavio.data.G1SheetRankingResult;
import com.garlavio.data.G1SheetRankingSaveScoreResult;
import com.garlavio.data.G1SongCollectionDetailResult;
import com.garlavio.data.G1SongCollectionsResult;
import com.garlavio.data.G1SongResult;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.G1TimbreResListResult;
import com.garlavio.data.GMListResult;
import com.garlavio.data.GenresListResult;
import com.garlavio.data.GetAwsS3UploadUrlResult;
import com.garlavio.data.GetInvitationCodeListResult;
import com.garlavio.data.GuidedResult;
import com.garlavio.data.InstructorInfoResult;
import com.garlavio.data.InstructorsResult;
import com.garlavio.data.InstrumentGenreListResult;
import com.garlavio.data.InstrumentsResult;
import com.garlavio.data.InvitationCodeShareResult;
import com.garlavio.data.InviteShareActiveResult;
import com.garlavio.data.LearnGoalInfoResult;
import com.garlavio.data.LearningDetailResult;
import com.garlavio.data.LearningProgressResult;
import com.garlavio.data.LessonListResult;
import com.garlavio.data.LessonProcessListResult;
import com.garlavio.data.LibraryInstrumentResult;
import com.garlavio.data.MedoSongListResult;
import com.garlavio.data.MedoSongResult;
import com.garlavio.data.MedoSongTagsResult;
import com.garlavio.data.MedoTrackListResult;
import com.garlavio.data.MonthLearnResult;
import com.garlavio.data.NeedNotifyResult;
import com.garlavio.data.NotificationListResult;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.PostListResult;
import com.garlavio.data.PracticeChallengeResult;
import com.garlavio.data.PracticeListResult;
import com.garlavio.data.PracticeTypesResult;
import com.garlavio.data.PublishedFileResult;
import com.garlavio.data.QuestionResult;
import com.garlavio.data.RankingIconActionResult;
import com.garlavio.data.RefreshToken;
import com.garlavio.data.RegionsResult;
import com.garlavio.data.ReportLearningProcessResult;
import com.garlavio.data.RewardResult;
import com.garlavio.data.ScoresResult;
import com.garlavio.data.ShareInBatchListResult;
import com.garlavio.data.ShareInBatchResult;
import com.garlavio.data.SiteRegionResult;
import com.garlavio.data.SkillListResult;
import com.garlavio.data.SnCodeResult;
import com.garlavio.data.SongDetailResult;
import com.garlavio.data.SongSectionListResult;
import com.garlavio.data.SongTrackResult;
import com.garlavio.data.SongsFeaturedResult;
import com.garlavio.data.SongsHistoryResult;
import com.garlavio.data.SongsListResult;
import com.garlavio.data.SongsResult;
import com.garlavio.data.TabDetailResult;
import com.garlavio.data.TabsResult;
import com.garlavio.data.TracksResult;
import com.garlavio.data.User;
import com.garlavio.data.UserFollowedResult;
import com.garlavio.data.VerifyCodeResult;
import com.garlavio.data.WeekLearnProgressResult;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface NetService {

    /**
     * Fixed paths start with "/", so Retrofit keeps only the scheme and host of its base URL and
     * drops any base path. If the base path were /v1/, this call would still go to
     * /api/user/identify/..., not /v1/api/.... This applies to every fixed path below.
     */
    @POST("/api/user/identify/login/send/email/verificationCode")
    Object requestSigninEmailVerificationCode(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Same shape as the email variant: BaseResult out, and a body whose keys are set entirely by
     * the caller, since nothing here checks their contents.
     */
    @POST("/api/user/identify/login/sendPhoneVerifyCode")
    Object requestSigninPhoneVerificationCode(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Unlike the two sign-in code requests above, this decodes into VerifyCodeResult, so callers
     * can read whatever that type adds beyond a plain status.
     */
    @POST("/api/user/connect/phone/sendVerifyCode")
    Object requestSigninPhoneVerificationCode4Binding(@Body JSONObject params, Continuation<? super VerifyCodeResult> continuation);

    /**
     * Decodes straight into User, the same type the sign-in calls return, so a finished
     * registration yields the same object as a sign-in.
     */
    @POST("/api/user/identify/register/verifyCode")
    Object signupVerifyCode(@Body JSONObject params, Continuation<? super User> continuation);

    /**
     * Password sign-in. Because no parameter here is a query or path value, the credentials go
     * only in the POST body.
     */
    @POST("/api/user/identify/signin")
    Object signin(@Body JSONObject params, Continuation<? super User> continuation);

    /**
     * Code-based sign-in by email. It yields a User like signin and differs from the phone variant
     * below only by path.
     */
    @POST("/api/user/identify/login/email/verificationCode")
    Object signinWithEmailVerificationCode(@Body JSONObject params, Continuation<? super User> continuation);

    /**
     * The phone counterpart of the email code sign-in: same body type, same User result.
     */
    @POST("/api/user/identify/login/phoneVerifyCode")
    Object signinWithPhoneVerificationCode(@Body JSONObject params, Continuation<? super User> continuation);

    /**
     * The five third-party sign-ins share one shape and differ only in the last path segment.
     * Adding a provider means adding one more such declaration with the same signature.
     */
    @POST("/api/user/thirdPartyIdentify/google")
    Object signinGoogle(@Body JSONObject params, Continuation<? super User> continuation);

    @POST("/api/user/thirdPartyIdentify/facebook")
    Object signinFacebook(@Body JSONObject params, Continuation<? super User> continuation);

    @POST("/api/user/thirdPartyIdentify/twitter")
    Object signinTwitter(@Body JSONObject params, Continuation<? super User> continuation);

    @POST("/api/user/thirdPartyIdentify/reddit")
    Object signinReddit(@Body JSONObject params, Continuation<? super User> continuation);

    @POST("/api/user/thirdPartyIdentify/wechat")
    Object signinWechat(@Body JSONObject params, Continuation<? super User> continuation);

    /**
     * Returns only BaseResult, so the reply carries no User. Callers get an account object only
     * from signupVerifyCode.
     */
    @POST("/api/user/identify/register/prepare")
    Object signupPrepare(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Reset, code-sending and code-check calls for passwords are separate requests. The interface
     * keeps nothing between them, so callers must resend any linking values in each body.
     */
    @POST("/api/user/password/reset")
    Object resetPassword(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/password/sendCodeMail")
    Object resetPasswordAskSendCodeMail(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/password/sendResetCodePhone")
    Object resetPasswordAskSendCodePhone(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Despite its general name, this posts to the password-reset code check path and returns only
     * BaseResult.
     */
    @POST("/api/user/password/resetVerifyCode")
    Object checkVerifyCode(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * The phone version of the reset code check. It sits beside checkVerifyCode and uses the same
     * body and result types.
     */
    @POST("/api/user/password/resetVerifyCodePhone")
    Object resetVerifyCodePhone(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/password/resetByPhone")
    Object resetPasswordByPhone(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/gateway/auth/accessTokenValidate")
    Object accessTokenValidate(Continuation<? super BaseResult> continuation);

    /**
     * Bodyless like accessTokenValidate: sign-out carries no data of its own beyond the request
     * itself.
     */
    @POST("/api/user/auth/identify/signout")
    Object signout(Continuation<? super BaseResult> continuation);

    /**
     * Takes params even for the caller's own profile, which lets the body select what is returned.
     * The result is decoded as User, as with editUserInfo and uploadAvatar.
     */
    @POST("/api/user/auth/userInfo/detail")
    Object getUserInfo(@Body JSONObject params, Continuation<? super User> continuation);

    @POST("/api/user/auth/userInfo/edit")
    Object editUserInfo(@Body JSONObject params, Continuation<? super User> continuation);

    @POST("/api/user/auth/userInfo/uploadAvatar")
    Object uploadAvatar(@Body JSONObject params, Continuation<? super User> continuation);

    /**
     * Decodes another account's profile into the same User type the caller's own profile uses, so
     * one model serves both.
     */
    @POST("/api/user/otherUserInfo/detail")
    Object otherUserInfo(@Body JSONObject params, Continuation<? super User> continuation);

    /**
     * CheckVersionResult carries the update reply; the body lets the client describe itself to the
     * version check.
     */
    @POST("/api/user/version/updateInfo")
    Object checkVersion(@Body JSONObject params, Continuation<? super CheckVersionResult> continuation);

    @POST("/api/user/push/updateToken")
    Object pushToken(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Follow, unfollow and follow-check form a trio. The first two report only status, while
     * isUserFollowed decodes into UserFollowedResult.
     */
    @POST("/api/user/auth/userFollow/following")
    Object followUser(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/auth/userFollow/cancelFollowing")
    Object cancelFollowUser(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/auth/userFollow/hasFollowing")
    Object isUserFollowed(@Body JSONObject params, Continuation<? super UserFollowedResult> continuation);

    @POST("/api/user/auth/password/modify")
    Object changePassword(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Adding and changing an email are each two calls, prepare then verifyCode. All four return
     * BaseResult, so any token linking the steps must be carried in the caller's params.
     */
    @POST("/api/user/auth/connect/email/add/prepare")
    Object addEmailPrepare(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/auth/connect/email/add/verifyCode")
    Object addEmailVerifyCode(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/auth/connect/email/change/prepare")
    Object changeEmailPrepare(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/auth/connect/email/change/verifyCode")
    Object changeEmailVerifyCode(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Four feeds (group, user, following, citation) share PostListResult, so one parser or list
     * adapter can consume any of them. Only the path and the body filters differ.
     */
    @POST("/api/community/post/groupList")
    Object getTrendingPostList(@Body JSONObject params, Continuation<? super PostListResult> continuation);

    @POST("/api/community/post/userList")
    Object getUserPostList(@Body JSONObject params, Continuation<? super PostListResult> continuation);

    @POST("/api/community/auth/post/followingPostList")
    Object getFollowingPostList(@Body JSONObject params, Continuation<? super PostListResult> continuation);

    @POST("/api/community/post/citationList")
    Object getCitationPostList(@Body JSONObject params, Continuation<? super PostListResult> continuation);

    /**
     * Returns PostDetailResult, the same type as postDetail, so a newly added post can be shown
     * without a second request.
     */
    @POST("/api/community/auth/post/add")
    Object addPost(@Body JSONObject params, Continuation<? super PostDetailResult> continuation);

    @POST("/api/community/auth/post/delete")
    Object deletePost(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/block/post/save")
    Object blockPost(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * reportPost and reportContent are distinct endpoints with the same signature. The choice
     * between them is made only by which method is called.
     */
    @POST("/api/community/auth/report/reportPost")
    Object reportPost(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/report/reportContent")
    Object reportContent(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/post/detail")
    Object postDetail(@Body JSONObject params, Continuation<? super PostDetailResult> continuation);

    /**
     * Top-level comments arrive as a CommentListResult. Deeper replies come one comment at a time
     * through the moreReply call below.
     */
    @POST("/api/community/comment/list")
    Object getCommentList(@Body JSONObject params, Continuation<? super CommentListResult> continuation);

    /**
     * Despite its name, this hits the moreReply path and decodes into a single CommentResult.
     */
    @POST("/api/community/comment/moreReply")
    Object getCommentDetail(@Body JSONObject params, Continuation<? super CommentResult> continuation);

    @POST("/api/community/auth/comment/like")
    Object likeComment(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/comment/dislike")
    Object dislikeComment(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Edit and add both return CommentResult, so the saved comment comes back and can replace the
     * local copy.
     */
    @POST("/api/community/auth/comment/edit")
    Object editComment(@Body JSONObject params, Continuation<? super CommentResult> continuation);

    @POST("/api/community/auth/comment/delete")
    Object deleteComment(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/comment/add")
    Object addComment(@Body JSONObject params, Continuation<? super CommentResult> continuation);

    /**
     * Post like and dislike mirror the comment pair above; each is a separate endpoint returning
     * only status.
     */
    @POST("/api/community/auth/post/like")
    Object likePost(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/post/dislike")
    Object dislikePost(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Three banner endpoints (community, course, song) all decode into Banners, so a single banner
     * view can show any of them.
     */
    @POST("/api/community/banner/list")
    Object getCommunityBanners(@Body JSONObject params, Continuation<? super Banners> continuation);

    /**
     * Posts to melody/save, while saveSong below posts to melody/edit. Both decode into
     * MedoSongResult.
     */
    @POST("/api/community/auth/melody/save")
    Object saveNewSong(@Body JSONObject params, Continuation<? super MedoSongResult> continuation);

    /**
     * Goes by the path, not the name: this is the edit endpoint, so it is the one to use for an
     * existing melody.
     */
    @POST("/api/community/auth/melody/edit")
    Object saveSong(@Body JSONObject params, Continuation<? super MedoSongResult> continuation);

    /**
     * Library, inspiration, collection and by-UUID melody lists all decode into
     * MedoSongListResult; only the path and the body filters differ.
     */
    @POST("/api/community/melody/libraryList")
    Object getLibrarySongList(@Body JSONObject params, Continuation<? super MedoSongListResult> continuation);

    @POST("/api/community/melody/inspirationList")
    Object getInspirationSongList(@Body JSONObject params, Continuation<? super MedoSongListResult> continuation);

    @POST("/api/community/melody/tagList")
    Object getTagList(@Body JSONObject params, Continuation<? super MedoSongTagsResult> continuation);

    /**
     * Detail reuses MedoSongResult from save and edit, so a fetched melody and a saved one have
     * one model.
     */
    @POST("/api/community/melody/detail")
    Object getSongDetail(@Body JSONObject params, Continuation<? super MedoSongResult> continuation);

    @POST("/api/community/auth/melody/delete")
    Object deleteSong(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/melody/block")
    Object blockSong(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/melody/collectionList")
    Object songCollectionList(@Body JSONObject params, Continuation<? super MedoSongListResult> continuation);

    @POST("/api/community/auth/melody/like")
    Object likeSong(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/melody/dislike")
    Object dislikeSong(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * This comment family repeats the post comment calls with /melody inserted into the path,
     * keeping the same CommentListResult and CommentResult types.
     */
    @POST("/api/community/melody/comment/list")
    Object getSongCommentList(@Body JSONObject params, Continuation<? super CommentListResult> continuation);

    /**
     * Shares its path and types exactly with getMelodyCommentDetail below, so either method sends
     * the same request.
     */
    @POST("/api/community/melody/comment/moreReply")
    Object getSongCommentDetail(@Body JSONObject params, Continuation<? super CommentResult> continuation);

    /**
     * Same endpoint, body and result as getSongCommentDetail; the two are interchangeable.
     */
    @POST("/api/community/melody/comment/moreReply")
    Object getMelodyCommentDetail(@Body JSONObject params, Continuation<? super CommentResult> continuation);

    @POST("/api/community/auth/melody/comment/like")
    Object likeSongComment(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/melody/comment/dislike")
    Object dislikeSongComment(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/melody/comment/delete")
    Object deleteSongComment(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/community/auth/melody/comment/add")
    Object addSongComment(@Body JSONObject params, Continuation<? super CommentResult> continuation);

    @POST("/api/community/auth/melody/comment/edit")
    Object editSongComment(@Body JSONObject params, Continuation<? super CommentResult> continuation);

    /**
     * Publish status for melodies; trackUpdatePublishStatus below is the matching call for tracks,
     * on a separate path.
     */
    @POST("/api/community/auth/melody/updatePublishStatus")
    Object songUpdatePublishStatus(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Posts to track/edit, whereas trackSave posts to track/save. Both return SongTrackResult, as
     * trackDetail does.
     */
    @POST("/api/community/auth/track/edit")
    Object trackEditSave(@Body JSONObject params, Continuation<? super SongTrackResult> continuation);

    @POST("/api/community/track/detail")
    Object trackDetail(@Body JSONObject params, Continuation<? super SongTrackResult> continuation);

    @POST("/api/community/auth/track/save")
    Object trackSave(@Body JSONObject params, Continuation<? super SongTrackResult> continuation);

    @POST("/api/community/auth/track/delete")
    Object trackDelete(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Looks tracks up by music file UUIDs; getSongsByUUIDs does the same for melodies. The UUID
     * list goes in the body.
     */
    @POST("/api/community/track/queryByMusicFileUuid")
    Object trackListByUUIDs(@Body JSONObject params, Continuation<? super TracksResult> continuation);

    @POST("/api/community/melody/queryByFileUuid")
    Object getSongsByUUIDs(@Body JSONObject params, Continuation<? super MedoSongListResult> continuation);

    @POST("/api/community/track/selectList")
    Object trackSelectList(@Body JSONObject params, Continuation<? super TracksResult> continuation);

    /**
     * Library, other-user, collection and synth lists all decode into MedoTrackListResult, while
     * trackSelectList uses TracksResult.
     */
    @POST("/api/community/track/libraryList")
    Object getLibraryPresetList(@Body JSONObject params, Continuation<? super MedoTrackListResult> continuation);

    @POST("/api/community/track/otherCollectionList")
    Object getOtherUserTrackList(@Body JSONObject params, Continuation<? super MedoTrackListResult> continuation);

    @POST("/api/community/auth/track/collectionList")
    Object trackCollectionList(@Body JSONObject params, Continuation<? super MedoTrackListResult> continuation);

    @POST("/api/community/auth/track/synthList")
    Object synthCollectionList(@Body JSONObject params, Continuation<? super MedoTrackListResult> continuation);

    @POST("/api/community/auth/track/updatePublishStatus")
    Object trackUpdatePublishStatus(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Follower and following lists use separate result types, FollowerListResult and
     * FollowingListResult, so the two cannot share one decoder.
     */
    @POST("/api/user/userFollow/followerList")
    Object followerList(@Body JSONObject params, Continuation<? super FollowerListResult> continuation);

    @POST("/api/user/userFollow/followingList")
    Object userFollowingList(@Body JSONObject params, Continuation<? super FollowingListResult> continuation);

    @POST("/api/course/banner/list")
    Object getBanners(@Body JSONObject params, Continuation<? super Banners> continuation);

    /**
     * Yields a list type, ActivityPopupListResult, so a single request can return several popups.
     */
    @POST("/api/course/popup/detail")
    Object activityPopup(@Body JSONObject params, Continuation<? super ActivityPopupListResult> continuation);

    /**
     * History and the general video list share CourseVideosResult, while the per-video detail uses
     * its own CourseVideoDetailResult.
     */
    @POST("/api/course/auth/courseVideo/history")
    Object getCourseHistory(@Body JSONObject params, Continuation<? super CourseVideosResult> continuation);

    @POST("/api/course/auth/courseVideo/vod")
    Object getCourseVideoDetail(@Body JSONObject params, Continuation<? super CourseVideoDetailResult> continuation);

    @POST("/api/course/courseVideo/list")
    Object getCourseVideos(@Body JSONObject params, Continuation<? super CourseVideosResult> continuation);

    /**
     * Bodyless, like skipQuestions. Both act only on the state of the account making the call.
     */
    @POST("/api/course/auth/guide/question/list")
    Object getQuestions(Continuation<? super QuestionResult> continuation);

    @POST("/api/course/auth/guide/disable")
    Object skipQuestions(Continuation<? super BaseResult> continuation);

    /**
     * markAsComplete and finishCourseVideo are separate endpoints with identical signatures;
     * choosing one chooses the server action.
     */
    @POST("/api/course/auth/courseVideo/completed")
    Object markAsComplete(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/courseVideo/finish")
    Object finishCourseVideo(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Reads guide status, and saveGuideQuery writes it through a sibling path. Only the read
     * returns data, as GuidedResult.
     */
    @POST("/api/course/auth/guide/queryStatusJson")
    Object guideQuery(@Body JSONObject params, Continuation<? super GuidedResult> continuation);

    @POST("/api/course/auth/instrument/choose")
    Object selectedInstrument(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Course progress uses learningProgress under /course/auth, distinct from getLearningProgress,
     * which posts to /lesson/learningProgress.
     */
    @POST("/api/course/auth/learningProgress")
    Object getCourseProgressList(@Body JSONObject params, Continuation<? super CourseProgressResult> continuation);

    @POST("/api/course/tabs/list")
    Object getTabs(@Body JSONObject params, Continuation<? super TabsResult> continuation);

    @POST("/api/course/tabs/single")
    Object getTabDetail(@Body JSONObject params, Continuation<? super TabDetailResult> continuation);

    @POST("/api/course/mentor/list")
    Object getInstructors(@Body JSONObject params, Continuation<? super InstructorsResult> continuation);

    @POST("/api/course/mentor/detail")
    Object getInstructorInfo(@Body JSONObject params, Continuation<? super InstructorInfoResult> continuation);

    @POST("/api/course/course/listAll")
    Object getCourseRecommend(@Body JSONObject params, Continuation<? super CourseRecommendResult> continuation);

    /**
     * Bodyless lookups (instruments, regions, site region) take no filter and return their whole
     * result type.
     */
    @POST("/api/course/instrument/list")
    Object getInstruments(Continuation<? super InstrumentsResult> continuation);

    @POST("/api/user/countryRegion/list")
    Object getRegions(Continuation<? super RegionsResult> continuation);

    @POST("/api/gateway/siteRegion")
    Object getSiteRegion(Continuation<? super SiteRegionResult> continuation);

    /**
     * Bodyless: the refresh must rely on headers to identify the session. The reply is decoded as
     * RefreshToken, not as a BaseResult subtype.
     */
    @POST("/api/gateway/refreshToken")
    Object refreshToken(Continuation<? super RefreshToken> continuation);

    /**
     * Decodes into BaseResult, so only the fields that type declares are read, unlike
     * updateToPositionEffector, which yields an EffectorResult.
     */
    @POST("/api/course/auth/effector/detail")
    Object effectorDetail(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Position list, delete by position and update together manage effectors per position. Only
     * update returns the effector that was written.
     */
    @POST("/api/course/auth/effector/positionList")
    Object effectorPositionList(@Body JSONObject params, Continuation<? super EffectorPositionsResult> continuation);

    @POST("/api/course/auth/effector/deleteByPosition")
    Object deleteByPosition(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/effector/update")
    Object updateToPositionEffector(@Body JSONObject params, Continuation<? super EffectorResult> continuation);

    @POST("/api/user/auth/feedback/submit")
    Object feedback(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Progress reports get a ReportLearningProcessResult back, not just a status, so the reply can
     * carry data for the client.
     */
    @POST("/api/course/auth/courseVideo/process")
    Object reportLearningProcess(@Body JSONObject params, Continuation<? super ReportLearningProcessResult> continuation);

    /**
     * showDeviceInfoList and getDeviceInfoList use different paths but both decode into
     * DeviceListResult.
     */
    @POST("/api/course/auth/device/showList")
    Object showDeviceInfoList(@Body JSONObject params, Continuation<? super DeviceListResult> continuation);

    @POST("/api/course/auth/device/query")
    Object getDeviceInfo(@Body JSONObject params, Continuation<? super DeviceInfoResult> continuation);

    /**
     * Notifications come as a full list here, while needNotify returns only a NeedNotifyResult.
     */
    @POST("/api/user/auth/notification/list")
    Object messageList(@Body JSONObject params, Continuation<? super NotificationListResult> continuation);

    @POST("/api/user/auth/notification/needNotify")
    Object needNotify(@Body JSONObject params, Continuation<? super NeedNotifyResult> continuation);

    /**
     * Both song list endpoints decode into SongsResult, while a single song uses SongDetailResult.
     */
    @POST("/api/course/auth/song/songList")
    Object songList(@Body JSONObject params, Continuation<? super SongsResult> continuation);

    @POST("/api/course/song/songCollectList")
    Object getSongSetList(@Body JSONObject params, Continuation<? super SongsResult> continuation);

    @POST("/api/course/auth/song/songDetail")
    Object songDetail(@Body JSONObject params, Continuation<? super SongDetailResult> continuation);

    @POST("/api/course/auth/song/sectionList")
    Object songSectionList(@Body JSONObject params, Continuation<? super SongSectionListResult> continuation);

    /**
     * Lesson list and lesson process list are separate calls with their own result types; callers
     * combine them.
     */
    @POST("/api/course/auth/lesson/songLessonList")
    Object lessonList(@Body JSONObject params, Continuation<? super LessonListResult> continuation);

    @POST("/api/course/auth/lesson/queryProcessList")
    Object lessonProcessList(@Body JSONObject params, Continuation<? super LessonProcessListResult> continuation);

    @POST("/api/course/auth/lesson/baseSkillsList")
    Object skillList(@Body JSONObject params, Continuation<? super SkillListResult> continuation);

    @POST("/api/course/auth/reward/receiveReward")
    Object receiveReward(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Posts to /api/user/auth/guide and yields the next QuestionResult, whereas answer below posts
     * to /api/course and returns only status.
     */
    @POST("/api/user/auth/guide/answerAndNextQuestion")
    Object answerAndNextQuestion(@Body JSONObject params, Continuation<? super QuestionResult> continuation);

    /**
     * Three score endpoints (by type, process list and feature list) share ScoresResult. Three
     * chord endpoints likewise share ChordsResult.
     */
    @POST("/api/course/resource/score/queryList")
    Object getScoreListByType(@Body JSONObject params, Continuation<? super ScoresResult> continuation);

    @POST("/api/course/resource/chord/queryList")
    Object getChordsByType(@Body JSONObject params, Continuation<? super ChordsResult> continuation);

    @POST("/api/course/song/banner/list")
    Object getSongBanners(@Body JSONObject params, Continuation<? super Banners> continuation);

    @POST("/api/course/auth/learn/editUserLearn")
    Object editUserLearn(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/guide/question/answer")
    Object answer(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/guide/saveStatusJson")
    Object saveGuideQuery(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/effector/cloud/list")
    Object getCloudEffectors(@Body JSONObject params, Continuation<? super EffectorsResult> continuation);

    @POST("/api/course/auth/resource/chordProcess/queryList")
    Object getChords(@Body JSONObject params, Continuation<? super ChordsResult> continuation);

    @POST("/api/course/auth/resource/chordProcess/commonList")
    Object getCommonChords(@Body JSONObject params, Continuation<? super ChordsResult> continuation);

    @POST("/api/course/resource/chord/categoryList")
    Object getChordCategoryList(@Body JSONObject params, Continuation<? super ChordCategoryListResult> continuation);

    @POST("/api/course/auth/resource/scoreProcess/queryList")
    Object getScoreList(@Body JSONObject params, Continuation<? super ScoresResult> continuation);

    @POST("/api/course/auth/resource/scoreProcess/featureList")
    Object getCommonScoreList(@Body JSONObject params, Continuation<? super ScoresResult> continuation);

    /**
     * These five calls form a list, detail, add, edit and delete set. Add and edit both return the
     * stored item as ObneLioResult, and delete returns only status.
     */
    @POST("/api/course/auth/drum/lightList")
    Object getObneLioList(@Body JSONObject params, Continuation<? super ObneLioListResult> continuation);

    @POST("/api/course/auth/drum/lightDetail")
    Object getObneLioDetail(@Body JSONObject params, Continuation<? super ObneLioResult> continuation);

    @POST("/api/course/auth/drum/lightAdd")
    Object addObneLio(@Body JSONObject params, Continuation<? super ObneLioResult> continuation);

    @POST("/api/course/auth/drum/lightEdit")
    Object editObneLio(@Body JSONObject params, Continuation<? super ObneLioResult> continuation);

    @POST("/api/course/auth/drum/lightDel")
    Object deleteObneLio(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Save and update both return FretboardResult, and the customized and preset lists share
     * FretboardListResult.
     */
    @POST("/api/course/auth/fretboard/save")
    Object saveCustomizedFretboard(@Body JSONObject params, Continuation<? super FretboardResult> continuation);

    @POST("/api/course/auth/fretboard/update")
    Object updateCustomizedFretboard(@Body JSONObject params, Continuation<? super FretboardResult> continuation);

    @POST("/api/course/auth/fretboard/customizeList")
    Object getCustomizedFretboardList(@Body JSONObject params, Continuation<? super FretboardListResult> continuation);

    @POST("/api/course/auth/fretboard/presetList")
    Object getPresetFretboardList(@Body JSONObject params, Continuation<? super FretboardListResult> continuation);

    @POST("/api/course/auth/fretboard/delete")
    Object deleteCustomizedFretboard(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * List and history share DrumScoreListResult, and detail uses DrumScoreDetailResult.
     */
    @POST("/api/course/resource/drum/hive/list")
    Object scoreList(@Body JSONObject params, Continuation<? super DrumScoreListResult> continuation);

    @POST("/api/course/resource/drum/hive/detail")
    Object scoreDetail(@Body JSONObject params, Continuation<? super DrumScoreDetailResult> continuation);

    @POST("/api/course/resource/drum/hive/historyList")
    Object scoresHistory(@Body JSONObject params, Continuation<? super DrumScoreListResult> continuation);

    /**
     * The genre list and per-genre detail use different results, GenresListResult and
     * SongsListResult.
     */
    @POST("/api/course/auth/song/genresList")
    Object songsGenresList(@Body JSONObject params, Continuation<? super GenresListResult> continuation);

    @POST("/api/course/auth/song/genresDetailList")
    Object genresDetailList(@Body JSONObject params, Continuation<? super SongsListResult> continuation);

    /**
     * Decodes into BaseResult, so any returned payload must fit the fields BaseResult declares.
     */
    @POST("/api/course/midi/drumScoreCode")
    Object drumScoreMidiCode(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/song/historyList")
    Object songsHistory(@Body JSONObject params, Continuation<? super SongsHistoryResult> continuation);

    @POST("/api/course/auth/song/featuredList")
    Object songsFeaturedList(@Body JSONObject params, Continuation<? super SongsFeaturedResult> continuation);

    /**
     * The mode list, select and result calls: both select and result decode into
     * DeviceModeSelectedResult, so the chosen mode can be read from either.
     */
    @POST("/api/user/auth/model/choose/list")
    Object deviceModeList(@Body JSONObject params, Continuation<? super DeviceModeListResult> continuation);

    @POST("/api/user/auth/model/choose/select")
    Object setDeviceMode(@Body JSONObject params, Continuation<? super DeviceModeSelectedResult> continuation);

    @POST("/api/user/auth/model/choose/result")
    Object selectedMode(@Body JSONObject params, Continuation<? super DeviceModeSelectedResult> continuation);

    /**
     * The cloud effector upload and the download report both return only status.
     */
    @POST("/api/course/auth/effector/cloud/zallario")
    Object cloudEffectorUpload(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/effector/cloud/downloadReport")
    Object effectorDownloadReport(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/instrument/libraryShow")
    Object getLibraryInstrument(@Body JSONObject params, Continuation<? super LibraryInstrumentResult> continuation);

    /**
     * Submitting returns only status; to see submitted items, callers fetch them with
     * getCustomUploadList as a PublishedFileResult.
     */
    @POST("/api/course/auth/customUpload/submit")
    Object customUpload(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/customUpload/list")
    Object getCustomUploadList(@Body JSONObject params, Continuation<? super PublishedFileResult> continuation);

    /**
     * The practice list, type list and detail each have their own result type, all under the drum
     * practice path.
     */
    @POST("/api/course/resource/drum/practice/list")
    Object practiceList(@Body JSONObject params, Continuation<? super PracticeListResult> continuation);

    @POST("/api/course/resource/drum/practice/typeList")
    Object practiceTypeList(@Body JSONObject params, Continuation<? super PracticeTypesResult> continuation);

    @POST("/api/course/resource/drum/practice/detail")
    Object basicPracticeDetail(@Body JSONObject params, Continuation<? super BasicPracticeResult> continuation);

    /**
     * Ranking and contest icon actions are separate endpoints with separate result types.
     */
    @POST("/api/course/auth/ranking/iconAction")
    Object getRankingIconAction(@Body JSONObject params, Continuation<? super RankingIconActionResult> continuation);

    @POST("/api/course/auth/song/contest/contestDetail")
    Object getContest(@Body JSONObject params, Continuation<? super ContestResult> continuation);

    /**
     * The reward detail comes as a RewardResult; claiming a reward goes through receiveReward,
     * which returns only status.
     */
    @POST("/api/course/auth/song/contest/receiveRewardDetail")
    Object getRewardDetail(@Body JSONObject params, Continuation<? super RewardResult> continuation);

    /**
     * Current and historical contest lists share ContestListResult.
     */
    @POST("/api/course/auth/song/contest/list")
    Object getContestList(@Body JSONObject params, Continuation<? super ContestListResult> continuation);

    @POST("/api/course/auth/song/contest/iconAction")
    Object getContestIconAction(@Body JSONObject params, Continuation<? super ContestIconActionResult> continuation);

    @POST("/api/course/auth/song/contest/historyList")
    Object getContestHistoryList(@Body JSONObject params, Continuation<? super ContestListResult> continuation);

    @POST("/api/course/auth/device/list")
    Object getDeviceInfoList(@Body JSONObject params, Continuation<? super DeviceListResult> continuation);

    /**
     * The month, week and achievement learning queries each decode into their own result type.
     */
    @POST("/api/course/auth/learn/queryMonthLearn")
    Object monthLearn(@Body JSONObject params, Continuation<? super MonthLearnResult> continuation);

    @POST("/api/course/auth/learn/weekLearnProgress")
    Object weekLearnProgress(@Body JSONObject params, Continuation<? super WeekLearnProgressResult> continuation);

    @POST("/api/course/auth/learn/userAchievement")
    Object userAchievementWeeklyGoal(@Body JSONObject params, Continuation<? super AchievementWeeklyGoalResult> continuation);

    /**
     * The preset list and cover URLs are read separately; save and update both return
     * G1PresetWrapperResult.
     */
    @POST("/api/course/auth/sheetPreset/generalList")
    Object g1PresetList(@Body JSONObject params, Continuation<? super G1PresetListResult> continuation);

    @POST("/api/course/auth/sheetPreset/coverUrlList")
    Object g1PresetCoverUrls(@Body JSONObject params, Continuation<? super G1PresetCoverUrlsResult> continuation);

    @POST("/api/course/auth/sheetPreset/save")
    Object g1PresetSave(@Body JSONObject params, Continuation<? super G1PresetWrapperResult> continuation);

    @POST("/api/course/auth/sheetPreset/update")
    Object g1PresetUpdate(@Body JSONObject params, Continuation<? super G1PresetWrapperResult> continuation);

    @POST("/api/course/auth/sheetPreset/delete")
    Object g1PresetDelete(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * The EQ list, save and delete use the names g1EQList, g11EQSave and g11EQDelete as declared;
     * only save returns data.
     */
    @POST("/api/course/auth/sheetPreset/eqList")
    Object g1EQList(@Body JSONObject params, Continuation<? super G1EQListResult> continuation);

    @POST("/api/course/auth/sheetPreset/eqSave")
    Object g11EQSave(@Body JSONObject params, Continuation<? super G1EQSaveResult> continuation);

    @POST("/api/course/auth/sheetPreset/eqDelete")
    Object g11EQDelete(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Reports that a preset was applied, returning only status.
     */
    @POST("/api/course/auth/sheetPreset/apply")
    Object reportApplyPreset(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/sheetRanking/queryList")
    Object g1SheetRanking(@Body JSONObject params, Continuation<? super G1SheetRankingResult> continuation);

    /**
     * Saving a score yields G1SheetRankingSaveScoreResult, separate from the ranking list type.
     */
    @POST("/api/course/auth/sheetRanking/saveScore")
    Object g1SheetRankingSaveScore(@Body JSONObject params, Continuation<? super G1SheetRankingSaveScoreResult> continuation);

    @POST("/api/course/auth/sheet/saveVolume")
    Object g1SaveVolume(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Favor and unFavor exist at two levels, /sheet/lower for resources and /sheet for songs; each
     * pair is symmetric and returns only status.
     */
    @POST("/api/course/auth/sheet/lower/gmFavorList")
    Object gmFavorList(@Body JSONObject params, Continuation<? super GMListResult> continuation);

    @POST("/api/course/auth/sheet/lower/favor")
    Object g1ResFavor(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/sheet/lower/unFavor")
    Object g1ResUnFavor(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/sheet/favor")
    Object g1SongFavor(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/course/auth/sheet/unFavor")
    Object g1SongUnFavor(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Play starts are reported individually, with status only in reply.
     */
    @POST("/api/course/auth/sheet/startPlay")
    Object g1SongStartPlay(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * The genre-style list uses InstrumentGenreListResult, while both resource lists below share
     * G1TimbreResListResult.
     */
    @POST("/api/course/sheet/lower/resStyle")
    Object g1GenreStyleList(@Body JSONObject params, Continuation<? super InstrumentGenreListResult> continuation);

    @POST("/api/course/sheet/lower/instRes")
    Object g1GenreStyleTimbreResList(@Body JSONObject params, Continuation<? super G1TimbreResListResult> continuation);

    @POST("/api/course/sheet/lower/res")
    Object g1TimbreResList(@Body JSONObject params, Continuation<? super G1TimbreResListResult> continuation);

    /**
     * Resolves resources to file URLs through FileUrlListResult; downloads are not made through
     * this interface.
     */
    @POST("/api/course/sheet/lower/resFileUrl")
    Object resFileUrls(@Body JSONObject params, Continuation<? super FileUrlListResult> continuation);

    /**
     * The sheet list and detail use G1SongsResult and G1SongResult, and saveCreation reuses
     * G1SongResult for the saved sheet.
     */
    @POST("/api/course/sheet/list")
    Object g1SheetSongList(@Body JSONObject params, Continuation<? super G1SongsResult> continuation);

    @POST("/api/course/sheet/detail")
    Object g1SheetSong(@Body JSONObject params, Continuation<? super G1SongResult> continuation);

    @POST("/api/course/auth/sheet/delete")
    Object g1SongDelete(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Status change and delete both reply with status only.
     */
    @POST("/api/course/auth/sheet/status")
    Object g1SongChangeStatus(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * The collection list and detail have separate result types.
     */
    @POST("/api/course/sheet/collection/list")
    Object g1Collections(@Body JSONObject params, Continuation<? super G1SongCollectionsResult> continuation);

    @POST("/api/course/sheet/collection/detail")
    Object g1CollectionDetail(@Body JSONObject params, Continuation<? super G1SongCollectionDetailResult> continuation);

    @POST("/api/course/auth/sheet/save")
    Object saveCreation(@Body JSONObject params, Continuation<? super G1SongResult> continuation);

    /**
     * The check step that follows the binding code request at
     * requestSigninPhoneVerificationCode4Binding; it returns only status.
     */
    @POST("/api/user/connect/phone/checkVerifyCode")
    Object checkVerifyCode4Binding(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Bodyless. The keys come back as AppKeys, which is not one of the named *Result types.
     */
    @POST("/api/gateway/appKey")
    Object getAppKeys(Continuation<? super AppKeys> continuation);

    /**
     * Bodyless list of linked accounts. Each bind call below returns its own Bind*Result type,
     * unlike the sign-ins, which all share User.
     */
    @POST("/api/user/auth/connect/list")
    Object getBoundAccounts(Continuation<? super BoundAccountsResult> continuation);

    @POST("/api/user/auth/connect/third/wechat")
    Object bindWechat(@Body JSONObject params, Continuation<? super BindWechatResult> continuation);

    @POST("/api/user/auth/connect/third/facebook")
    Object bindFacebook(@Body JSONObject params, Continuation<? super BindFacebookResult> continuation);

    @POST("/api/user/auth/connect/third/google")
    Object bindGoogle(@Body JSONObject params, Continuation<? super BindGoogleResult> continuation);

    @POST("/api/user/auth/connect/third/reddit")
    Object bindReddit(@Body JSONObject params, Continuation<? super BindRedditResult> continuation);

    @POST("/api/user/auth/connect/third/twitter")
    Object bindTwitter(@Body JSONObject params, Continuation<? super BindTwitterResult> continuation);

    /**
     * Serial-code lookups return SnCodeResult.
     */
    @POST("/api/user/marking/sncode/query")
    Object snCodeQuery(@Body JSONObject params, Continuation<? super SnCodeResult> continuation);

    /**
     * Invite-code calls share the /inviteCode path; checkInvitationCodeUsed instead posts to
     * /right/check with no body.
     */
    @POST("/api/user/auth/inviteCode/bindKey")
    Object bindInviteKey(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    @POST("/api/user/auth/right/check")
    Object checkInvitationCodeUsed(Continuation<? super CheckInvitationCodeUsedResult> continuation);

    @POST("/api/user/auth/inviteCode/list")
    Object getInvitationCodeList(@Body JSONObject params, Continuation<? super GetInvitationCodeListResult> continuation);

    @POST("/api/user/auth/inviteCode/singleShare")
    Object inviteCodeShare(@Body JSONObject params, Continuation<? super InvitationCodeShareResult> continuation);

    /**
     * Bodyless, like checkInvitationCodeUsed; the reply is InviteShareActiveResult.
     */
    @POST("/api/user/auth/inviteCode/inviteShareActive")
    Object inviteShareActive(Continuation<? super InviteShareActiveResult> continuation);

    @POST("/api/user/auth/inviteCode/inviteShareCodeList")
    Object getShareInBatchList(@Body JSONObject params, Continuation<? super ShareInBatchListResult> continuation);

    /**
     * Batch share and batch list use separate result types, ShareInBatchResult and
     * ShareInBatchListResult.
     */
    @POST("/api/user/auth/inviteCode/share")
    Object shareInBatch(@Body JSONObject params, Continuation<? super ShareInBatchResult> continuation);

    @POST("/api/user/auth/inviteCode/verify")
    Object verifyInviteCode(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * A single call to verifyOrBind replaces verifyInviteCode followed by bindInviteKey; both
     * sides return only status.
     */
    @POST("/api/user/auth/inviteCode/verifyOrBind")
    Object verifyOrBind(@Body JSONObject params, Continuation<? super BaseResult> continuation);

    /**
     * Posts the given body to a caller-supplied URL.
     */
    @POST
    Object commonRequest(@Url String url, @Body JSONObject params, Continuation<Object> continuation);

    /**
     * Lesson learning progress; it differs from getCourseProgressList in path and result type.
     */
    @POST("/api/course/auth/lesson/learningProgress")
    Object getLearningProgress(@Body JSONObject params, Continuation<? super LearningProgressResult> continuation);

    /**
     * Bodyless learning detail returned as LearningDetailResult.
     */
    @POST("/api/course/auth/learningDetail")
    Object getLearningDetail(Continuation<? super LearningDetailResult> continuation);

    /**
     * The see-more, by-chord and recommended lists all decode into PracticeChallengeResult.
     */
    @POST("/api/course/practiceChallenge/seeMore")
    Object getPracticeChallengeListSeeMore(@Body JSONObject params, Continuation<? super PracticeChallengeResult> continuation);

    @POST("/api/course/practiceChallenge/queryChordList")
    Object getPracticeChallengeListByChord(@Body JSONObject params, Continuation<? super PracticeChallengeResult> continuation);

    @POST("/api/course/practiceChallenge/recommendList")
    Object getRecommendedPracticeChallengeList(@Body JSONObject params, Continuation<? super PracticeChallengeResult> continuation);

    @POST("/api/course/auth/learn/userLearnInfo")
    Object userLearnInfo(@Body JSONObject params, Continuation<? super LearnGoalInfoResult> continuation);

    /**
     * The daily task query returns DailyTaskResult.
     */
    @POST("/api/course/auth/dailyTask/query")
    Object getDailyTask(@Body JSONObject params, Continuation<? super DailyTaskResult> continuation);

    /**
     * Only fetches an upload URL. Since every body here is a JSONObject, the file bytes themselves
     * are sent outside this interface.
     */
    @POST("/api/course/auth/credential/awsS3UploadUrl")
    Object getAwsS3UploadUrl(@Body JSONObject params, Continuation<? super GetAwsS3UploadUrlResult> continuation);

}
