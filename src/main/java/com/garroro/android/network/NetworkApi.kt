/*
 * Declares the Retrofit service for the event backend, where every call is an HTTP GET whose
 * arguments travel as query parameters and whose JSON reply Gson parses into NetResult,
 * NetAnyResult or NetEmptyResult wrappers. The methods ending in 2 or Default have bodies: they
 * fill fixed or null values and forward to a fuller method on the same path. The companion builds
 * the client. Its init starts a background copy of the bundled trust store into a file, and
 * loadTrustStore reads that file, copying into a private directory if the file is missing.
 * createSslContext pairs that trust store with a client key store that it loads once and keeps in
 * shared companion state. createApi wires both into an OkHttp client restricted to TLS 1.2.
 */
package com.garroro.android.network

import android.util.Log
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.datalayer.enums.BroadcastModes
import com.garroro.datalayer.enums.WidgetLocations
import com.garroro.datalayer.enums.YorN
import com.garroro.datalayer.network.NetAnyResult
import com.garroro.datalayer.network.NetEmptyResult
import com.garroro.datalayer.network.NetResult
import com.garroro.datalayer.network.query.AdminGet
import com.garroro.datalayer.network.query.BroadcastsGet
import com.garroro.datalayer.network.query.CheckEmail
import com.garroro.datalayer.network.query.CheckEvent
import com.garroro.datalayer.network.query.CoAdminsGet
import com.garroro.datalayer.network.query.CountryGet
import com.garroro.datalayer.network.query.CoverGet
import com.garroro.datalayer.network.query.EmailTemplatesGet
import com.garroro.datalayer.network.query.EventAdd
import com.garroro.datalayer.network.query.EventInfo
import com.garroro.datalayer.network.query.EventTypes
import com.garroro.datalayer.network.query.GalleryGet
import com.garroro.datalayer.network.query.GetInfoByCode
import com.garroro.datalayer.network.query.GuestGetInfo
import com.garroro.datalayer.network.query.GuestListGet
import com.garroro.datalayer.network.query.GuestLogin
import com.garroro.datalayer.network.query.GuestNotifyGet
import com.garroro.datalayer.network.query.GuestRegister
import com.garroro.datalayer.network.query.GuestbookGet
import com.garroro.datalayer.network.query.GuestsLoginStats
import com.garroro.datalayer.network.query.InviteModify
import com.garroro.datalayer.network.query.InvitesGet
import com.garroro.datalayer.network.query.KeyPeopleGet
import com.garroro.datalayer.network.query.NotifyGet
import com.garroro.datalayer.network.query.RSVPSubEventGuestsGet
import com.garroro.datalayer.network.query.RegistryGet
import com.garroro.datalayer.network.query.RsvpGuestsGet
import com.garroro.datalayer.network.query.RsvpGuestsSubEventGet
import com.garroro.datalayer.network.query.RsvpWidgetsGet
import com.garroro.datalayer.network.query.SectionsResultData
import com.garroro.datalayer.network.query.StateGet
import com.garroro.datalayer.network.query.StoriesAdd
import com.garroro.datalayer.network.query.StoriesGet
import com.garroro.datalayer.network.query.SubEventsGet
import com.garroro.datalayer.network.query.ThemeInfo
import com.garroro.datalayer.network.query.ThemesGet
import com.garroro.datalayer.network.query.ToastsGet
import com.garroro.datalayer.network.query.TravelGet
import com.garroro.datalayer.network.query.UserLogin
import com.garroro.datalayer.network.query.UserProfile
import com.garroro.datalayer.network.query.UserRegister
import com.garroro.datalayer.network.query.WidgetAdd
import com.garroro.datalayer.network.query.WidgetTypesGet
import com.google.gson.GsonBuilder
import com.garroro.android.control.session.SessionPrefs
import trust.KeyStoreTrustManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NetworkApi {
	/**
	 * Email and password both travel as query parameters, and the reply parses as UserLogin.
	 */
	@GET("/user/login")
	suspend fun userLoginAsync(
		@Query("email") email: String?,
		@Query("password") password: String?
	): NetResult<UserLogin>
	/**
	 * Returns the same UserLogin type as userLoginAsync but is requested with only the authv
	 * value.
	 */
	@GET("/user/reauth")
	suspend fun userReAuth(@Query("authv") authV: String?): NetResult<UserLogin>
	/**
	 * There is no leading slash here, so the path resolves against the base URL; that URL is the
	 * host root, so it lands on /user/register like the rooted paths. roleId is a non-null Int, so
	 * role_id is sent on every call.
	 */
	@GET("user/register")
	suspend fun userRegisterAsync(
		@Query("name_first") firstName: String?,
		@Query("name_last") lastName: String?,
		@Query("email") email: String?,
		@Query("password") password: String?,
		@Query("event_name") eventName: String?,
		@Query("event_type") eventType: String?,
		@Query("theme_id") themeId: Int?,
		@Query("event_date_start") dateStart: String?,
		@Query("role_id") roleId: Int,
		@Query("reg_source") source: String?
	): NetResult<UserRegister>
	/**
	 * Supplies role_id 1 and reg_source "AC" when the caller leaves them out and forwards all ten
	 * arguments, in the same order, to userRegisterAsync. A parameter added to one of the two
	 * methods must be added to the other in the same position.
	 */
	@GET("user/register")
	suspend fun userRegisterAsync2(
		@Query("name_first") firstName: String?,
		@Query("name_last") lastName: String?,
		@Query("email") email: String?,
		@Query("password") password: String?,
		@Query("event_name") eventName: String?,
		@Query("event_type") eventType: String?,
		@Query("theme_id") themeId: Int?,
		@Query("event_date_start") dateStart: String?,
		@Query("role_id") roleId: Int = 1,
		@Query("reg_source") source: String? = "AC"
	) = userRegisterAsync(firstName,lastName,email,password,eventName,eventType,themeId,dateStart,roleId,source)
	
	/**
	 * Sends a smaller query set than userProfileAsync on the same /user/profile path: it has no
	 * lang, tz or password_new. The files[0][...] group describes one attached file with four
	 * values.
	 */
	@GET("/user/profile")
	suspend fun userModifyAsync2(
		@Query("authv") authv: String?,
		@Query("uid") uid: Int,
		@Query("email") email: String?,
		@Query("password") password: String?,
		@Query("name_first") firstName: String?,
		@Query("name_last") lastName: String?,
		@Query("addr_line1") line1: String?,
		@Query("addr_line2") line2: String?,
		@Query("addr_city") city: String?,
		@Query("addr_province") province: String?,
		@Query("addr_postcode") zip: String?,
		@Query("addr_cc") country: String?,
		@Query("addr_phone") phone: String?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetResult<UserProfile>
	
	/**
	 * The reply is untyped, so callers get only the generic result wrapper.
	 */
	@GET("/user/pwreset")
	suspend fun passwordResetAsync(@Query("email") email: String?): NetAnyResult
	/**
	 * This is the full parameter set for /user/profile. password and password_new are separate
	 * names, and each nullable argument passed as null is simply left out of the query.
	 */
	@GET("/user/profile")
	suspend fun userProfileAsync(
		@Query("authv") authv: String?,
		@Query("uid") uid: Int,
		@Query("email") email: String?,
		@Query("lang") lang: String?,
		@Query("tz") timezone: String?,
		@Query("password") password: String?,
		@Query("password_new") passwordNew: String?,
		@Query("name_first") firstName: String?,
		@Query("name_last") lastName: String?,
		@Query("addr_line1") line1: String?,
		@Query("addr_line2") line2: String?,
		@Query("addr_city") city: String?,
		@Query("addr_province") province: String?,
		@Query("addr_postcode") zip: String?,
		@Query("addr_cc") country: String?,
		@Query("addr_phone") phone: String?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetResult<UserProfile>
	/**
	 * Every field after uid defaults to null. lang, tz and password_new are always forwarded as
	 * null, so they are never sent from this path. Example: userProfileAsyncDefault(a, 5,
	 * firstName = "Ann") forwards to userProfileAsync, and the query holds only authv, uid=5 and
	 * name_first=Ann.
	 */
	@GET("/user/profile")
	suspend fun userProfileAsyncDefault(
		@Query("authv") authv: String?,
		@Query("uid") uid: Int,
		@Query("email") email: String? = null,
		@Query("password") password: String? = null,
		@Query("name_first") firstName: String? = null,
		@Query("name_last") lastName: String? = null,
		@Query("addr_line1") line1: String? = null,
		@Query("addr_line2") line2: String? = null,
		@Query("addr_city") city: String? = null,
		@Query("addr_province") province: String? = null,
		@Query("addr_postcode") zip: String? = null,
		@Query("addr_cc") country: String? = null,
		@Query("addr_phone") phone: String? = null,
		@Query("files[0][filename]") fileName: String? = null,
		@Query("files[0][img]") fileImg: String? = null,
		@Query("files[0][type]") fileType: String? = null,
		@Query("files[0][size]") fileSize: Int? = null
	) = userProfileAsync(
		authv,
		uid,
		email,
		null,
		null,
		password,
		null,
		firstName,
		lastName,
		line1,
		line2,
		city,
		province,
		zip,
		country,
		phone,
		fileName,
		fileImg,
		fileType,
		fileSize
	)
	
	@GET("/user/check_email")
	suspend fun checkEmailAsync(
		@Query("event_id") eventId: Int,
		@Query("email") email: String?
	): NetResult<CheckEmail>
	
	/*GUESTS--------------------------------------------------------------*/
	@GET("/guest/login")
	suspend fun guestLoginAsync(
		@Query("event_id") eventId: Int,
		@Query("email") email: String?,
		@Query("code") code: String?,
		@Query("name_first") firstName: String?,
		@Query("name_last") lastName: String?
	): NetResult<GuestLogin>
	/**
	 * is_child takes a YorN and is sent as that value's string form. The reply carries no payload
	 * type.
	 */
	@GET("/guest/add_plusone")
	suspend fun addGuestPlusOneAsync(
		@Query("event_id") eventId: Int,
		@Query("guest_id") guestId: Int,
		@Query("name_first") firstName: String?,
		@Query("name_last") lastName: String?,
		@Query("email") email: String?,
		@Query("is_child") isChild: YorN?
	): NetEmptyResult
	@GET("/guest/get")
	suspend fun guestGetInfoAsync(@Query("authv") authV: String?): NetResult<GuestGetInfo>
	/**
	 * Registration is scoped to event_id, and the optional message is sent alongside the guest's
	 * name, email and code.
	 */
	@GET("/guest/register")
	suspend fun guestRegisterAsync(
		@Query("event_id") eventId: Int,
		@Query("email") email: String?,
		@Query("code") code: String?,
		@Query("name_first") firstName: String?,
		@Query("name_last") lastName: String?,
		@Query("message") message: String?
	): NetResult<GuestRegister>
	@GET("/guest/get_login_stats")
	suspend fun guestsLoginStatsGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int
	): NetResult<GuestsLoginStats>
	
	/*EVENT STUFF--------------------------------------------------------------*/
	@GET("event/broadcast")
	suspend fun broadcastAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("mode") mode: BroadcastModes?,
		@Query("body") body: String?,
		@Query("section") section: String?
	): NetAnyResult
	/**
	 * Shares event/broadcast with broadcastAsync. It leaves out body and section and parses the
	 * reply as BroadcastsGet rather than an untyped result.
	 */
	@GET("event/broadcast")
	suspend fun broadcastGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("mode") mode: BroadcastModes?
	): NetResult<BroadcastsGet>
	/**
	 * uid is a String here, while most other methods take it as an Int. The field_name and
	 * field_value pair names the single field being checked.
	 */
	@GET("/event/check")
	suspend fun checkEventAsync(
		@Query("event_id") eventId: Int,
		@Query("uid") uid: String?,
		@Query("field_name") fieldName: String?,
		@Query("field_value") fieldValue: String?
	): NetResult<CheckEvent>
	@GET("/event/get_sections")
	suspend fun getSectionsAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int
	): NetResult<SectionsResultData>
	/**
	 * Flags such as public, guestlist_match, searchable, indexable and guest_upload are sent as
	 * strings. default_plusone is sent as an Int, and every nullable argument passed as null is
	 * omitted.
	 */
	@GET("/event/modify")
	suspend fun eventModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("theme_id") themeId: Int?,
		@Query("code") code: String?,
		@Query("slug") slug: String?,
		@Query("public") isPublic: String?,
		@Query("guestlist_match") isGuestListMatch: String?,
		@Query("searchable") isSearchable: String?,
		@Query("indexable") isIndexable: String?,
		@Query("seo_name") seoName: String?,
		@Query("layout") layout: String?,
		@Query("theme_font_pkg_id") fontId: String?,
		@Query("name") name: String?,
		@Query("date_start") startDate: String?,
		@Query("tz") timezone: String?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][size]") fileSize: Int?,
		@Query("welcome") welcome: String?,
		@Query("guest_upload") isPhotoUpload: String?,
		@Query("default_plusone") plusOne: Int?
	): NetEmptyResult
	/**
	 * Every field after eventId defaults to null and is forwarded in order, so callers name only
	 * what changes. Example: eventModifyAsync2(a, 7, name = "X") sends just authv, event_id=7 and
	 * name=X. The forwarding list must stay in the parameter order of eventModifyAsync.
	 */
	@GET("/event/modify")
	suspend fun eventModifyAsync2(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("theme_id") themeId: Int? = null,
		@Query("code") code: String? = null,
		@Query("slug") slug: String? = null,
		@Query("public") isPublic: String? = null,
		@Query("guestlist_match") isGuestListMatch: String? = null,
		@Query("searchable") isSearchable: String? = null,
		@Query("indexable") isIndexable: String? = null,
		@Query("seo_name") seoName: String? = null,
		@Query("layout") layout: String? = null,
		@Query("theme_font_pkg_id") fontId: String? = null,
		@Query("name") name: String? = null,
		@Query("date_start") startDate: String? = null,
		@Query("tz") timezone: String? = null,
		@Query("files[0][filename]") fileName: String? = null,
		@Query("files[0][img]") fileImg: String? = null,
		@Query("files[0][type]") fileType: String? = null,
		@Query("files[0][size]") fileSize: Int? = null,
		@Query("welcome") welcome: String? = null,
		@Query("guest_upload") isPhotoUpload: String? = null,
		@Query("default_plusone") plusOne: Int? = null
	) = eventModifyAsync(
		authV,
		eventId,
		themeId,
		code,
		slug,
		isPublic,
		isGuestListMatch,
		isSearchable,
		isIndexable,
		seoName,
		layout,
		fontId,
		name,
		startDate,
		timezone,
		fileName,
		fileImg,
		fileType,
		fileSize,
		welcome,
		isPhotoUpload,
		plusOne
	)
	
	/**
	 * The path has no leading slash and resolves the same way as user/register. theme_id and
	 * role_id are non-null Ints, so both are always sent.
	 */
	@GET("admin/add_event")
	suspend fun addEventAsync(
		@Query("authv") authV: String?,
		@Query("event_name") eventName: String?,
		@Query("event_type") eventType: String?,
		@Query("theme_id") themeId: Int,
		@Query("event_date_start") dateStart: String?,
		@Query("reg_source") app: String?,
		@Query("role_id") roleId: Int
	): NetResult<EventAdd>
	/**
	 * Requires no authv. cd is a non-null Int and is always present in the query.
	 */
	@GET("/event/get_info")
	suspend fun eventInfoAsync(
		@Query("event_id") eventId: Int,
		@Query("cd") countdown: Int
	): NetResult<EventInfo>
	@GET("/event/get_info_by_code")
	suspend fun getInfoByCodeAsync(@Query("event_code") eventCode: String?): NetResult<GetInfoByCode>
	@GET("/theme/get")
	suspend fun themeInfoAsync(
		@Query("theme_id") themeId: Int,
		@Query("font_package") fontPackage: String?
	): NetResult<ThemeInfo>
	/**
	 * A null property leaves the parameter out of the query.
	 */
	@GET("/theme/get_all")
	suspend fun themesGetAsync(@Query("property") property: String?): NetResult<ThemesGet>
	@GET("/geo/get_countries")
	suspend fun countriesGetAsync(): NetResult<CountryGet>
	@GET("/geo/get_us_states")
	suspend fun statesGetAsync(): NetResult<StateGet>
	@GET("/gallery/get")
	suspend fun galleryGetAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int
	): NetResult<GalleryGet>
	/**
	 * Uploads a single file through the files[0][...] group into the gallery section given by
	 * section_id.
	 */
	@GET("/gallery/add")
	suspend fun galleryAddAsync(
		@Query("authv") authv: String?,
		@Query("section_id") sectionId: Int,
		@Query("event_id") eventId: Int,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetAnyResult
	@GET("/gallery/del")
	suspend fun galleryDeleteAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("item_id") itemId: Int
	): NetAnyResult
	/**
	 * Both caption and weight are nullable, so a call that passes only one of them sends only that
	 * one.
	 */
	@GET("/gallery/modify")
	suspend fun galleryModifyAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("item_id") itemId: Int,
		@Query("caption") caption: String?,
		@Query("weight") weight: Int?
	): NetAnyResult
	@GET("/event/get_types")
	suspend fun eventTypesAsync(): NetResult<EventTypes>
	/**
	 * hotels is a non-null Int and is always sent.
	 */
	@GET("/event/get_travel")
	suspend fun travelGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("hotels") hotels: Int
	): NetResult<TravelGet>
	
	/*REGISTRY*/
	@GET("/event/get_registry")
	suspend fun registryGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int
	): NetResult<RegistryGet>
	
	/*STORIES--------------------------------------------------------------*/
	@GET("/stories/get")
	suspend fun storiesGetAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int
	): NetResult<StoriesGet>
	/**
	 * Unlike the profile and gallery uploads, this files[0][...] group also carries a caption.
	 */
	@GET("/admin/add_story")
	suspend fun storyAddAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("title") title: String?,
		@Query("text") text: String?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][caption]") fileCaption: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetResult<StoriesAdd>
	@GET("/admin/del_story")
	suspend fun storyDeleteAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("story_id") storyId: Int
	): NetAnyResult
	/**
	 * Carries the full set of story fields plus one optional file, and any null field is omitted.
	 */
	@GET("/admin/modify_story")
	suspend fun storyModifyAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("story_id") storyId: Int,
		@Query("title") title: String?,
		@Query("text") text: String?,
		@Query("weight") weight: Int?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][caption]") fileCaption: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetAnyResult
	/**
	 * Forwards null for text and for all five file fields, so this path can send only title and
	 * weight. The nulls line up positionally with storyModifyAsync's parameters.
	 */
	@GET("/admin/modify_story")
	suspend fun storyModifyAsync2(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("story_id") storyId: Int,
		@Query("title") title: String? = null,
		@Query("weight") weight: Int? = null
	) = storyModifyAsync(
		authv,
		eventId,
		sectionId,
		storyId,
		title,
		null,
		weight,
		null,
		null,
		null,
		null,
		null
	)
	
	/*GUESTBOOK--------------------------------------------------------------*/
	@GET("/admin/modify_story")
	suspend fun storyModify(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("story_id") storyId: Int,
		@Query("title") title: String?,
		@Query("weight") position: Int?
	): NetAnyResult
	/**
	 * Takes the same arguments as the other per-event getters, authv and event_id.
	 */
	@GET("/guestbook/get")
	suspend fun guestBookGetAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int
	): NetResult<GuestbookGet>
	/**
	 * Attachments here use the imgs[0][...] prefix instead of files[0][...].
	 */
	@GET("/guestbook/add")
	suspend fun guestBookAddAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("text") text: String?,
		@Query("imgs[0][filename]") imageName: String?,
		@Query("imgs[0][img]") imageImg: String?,
		@Query("imgs[0][type]") imageType: String?,
		@Query("imgs[0][size]") imageSize: Int?
	): NetAnyResult
	/**
	 * The entry to delete is identified by sg_id.
	 */
	@GET("/guestbook/del")
	suspend fun guestBookDeleteAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("sg_id") id: Int
	): NetAnyResult
	
	/*KEY PEOPLE----------------------------------------------------*/
	@GET("/keyppl/get")
	suspend fun keyPeopleGetAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int
	): NetResult<KeyPeopleGet>
	/**
	 * Adds a group under section_id; the path has no leading slash but resolves against the host
	 * root.
	 */
	@GET("admin/add_keyppl_group")
	suspend fun keyPeopleAddAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("title") title: String?
	): NetAnyResult
	@GET("/admin/del_keyppl_group")
	suspend fun keyPeopleDeleteAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("sk_id") id: Int
	): NetAnyResult
	/**
	 * Changes a group identified by sk_id. title and weight are each sent only when non-null.
	 */
	@GET("admin/modify_keyppl_group")
	suspend fun keyPeopleModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("sk_id") id: Int,
		@Query("title") title: String?,
		@Query("weight") weight: Int?
	): NetAnyResult
	/**
	 * Attaches a person to the group given by sk_id. fn and ln carry the first and last name.
	 */
	@GET("/admin/add_keyppl_person")
	suspend fun keyPersonAddAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("sk_id") groupId: Int,
		@Query("fn") firstName: String?,
		@Query("ln") lastName: String?,
		@Query("rel") rel: String?,
		@Query("text") text: String?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetAnyResult
	@GET("/admin/del_keyppl_person")
	suspend fun keyPersonDeleteAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("sk_id") groupId: Int,
		@Query("kp_id") personId: Int
	): NetAnyResult
	/**
	 * The person is found by kp_id within group sk_id. sk_id2 is sent only when groupIdNew is
	 * non-null, and the remaining fields are likewise sent only when set.
	 */
	@GET("/admin/modify_keyppl_person")
	suspend fun keyPersonModifyAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("kp_id") personId: Int,
		@Query("sk_id") groupId: Int,
		@Query("sk_id2") groupIdNew: Int?,
		@Query("fn") firstName: String?,
		@Query("ln") lastName: String?,
		@Query("rel") rel: String?,
		@Query("text") text: String?,
		@Query("weight") weight: Int?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetAnyResult
	
	/*TOASTS--------------------------------------------------------------*/
	@GET("/toasts/get")
	suspend fun toastsGetAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int
	): NetResult<ToastsGet>
	@GET("/toasts/add")
	suspend fun toastAddAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("text") text: String?
	): NetAnyResult
	/**
	 * The toast is identified by toast_id under the given event.
	 */
	@GET("/toasts/del")
	suspend fun toastDeleteAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("toast_id") toastId: Int
	): NetAnyResult
	/*COVER--------------------------------------------------------------*/
	@GET("/event/get_cover")
	suspend fun coverGetAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("mode") mode: String?
	): NetResult<CoverGet>
	@GET("/admin/modify_cover")
	suspend fun coverModifyAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("title1") title1: String?,
		@Query("title2") title2: String?,
		@Query("text") text: String?,
		@Query("video_link") video: String?,
		@Query("var_name_color_overlay") colorBg: String?,
		@Query("var_name_color_text") colorText: String?,
		@Query("bool_date") boolDate: Int,
		@Query("bool_rsvp") boolRsvp: Int,
		@Query("bool_addr") boolAddr: Int,
		@Query("bool_bg") boolBg: Int,
		@Query("slider_type") sliderType: Int,
		@QueryMap images: Map<String, String>,
		@QueryMap weights: Map<String, Int>,
		@QueryMap del_list: Map<String, Int>
	): NetAnyResult
	
	/*SUB_EVENTS--------------------------------------------------------------*/
	@GET("/subevents/get")
	suspend fun subEventsGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int
	): NetResult<SubEventsGet>
	/**
	 * subevent_id is nullable, and rsvp_deadline, rsvp_adultsonly, rsvp_text and default_plusone
	 * appear only in this full form.
	 */
	@GET("/admin/modify_subevent")
	suspend fun subEventModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("subevent_id") subeventId: Int?,
		@Query("date_start") dateStart: String?,
		@Query("date_end") dateEnd: String?,
		@Query("rsvp_deadline") rsvp_deadline: String?,
		@Query("weight") weight: Int?,
		@Query("public") isPublic: String?,
		@Query("rsvp") rsvp: String?,
		@Query("rsvp_adultsonly") rsvpAdultsOnly: String?,
		@Query("name") name: String?,
		@Query("venue") venue: String?,
		@Query("rsvp_text") rsvpText: String?,
		@Query("url") url: String?,
		@Query("tz") tz:String?,
		@Query("addr_line1") addrLine1: String?,
		@Query("addr_line2") addrLine2: String?,
		@Query("addr_city") addrCity: String?,
		@Query("addr_province") addrProvince: String?,
		@Query("addr_postcode") addrPostcode: String?,
		@Query("addr_cc") addrCC: String?,
		@Query("addr_phone") addrPhone: String?,
		@Query("host") host: String?,
		@Query("default_plusone") plusOnes: String?
	): NetEmptyResult
	/**
	 * Forwards null for rsvp_deadline, rsvp_adultsonly, rsvp_text and default_plusone, so those
	 * four are never sent from here. The 25 positional arguments must match subEventModifyAsync's
	 * order exactly.
	 */
	@GET("/admin/modify_subevent")
	suspend fun subEventModifyAsync2(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("subevent_id") subeventId: Int?,
		@Query("date_start") dateStart: String? = null,
		@Query("date_end") dateEnd: String? = null,
		@Query("weight") weight: Int? = null,
		@Query("public") isPublic: String? = null,
		@Query("rsvp") rsvp: String? = null,
		@Query("name") name: String? = null,
		@Query("venue") venue: String? = null,
		@Query("url") url: String? = null,
		@Query("tz") tz:String? = null,
		@Query("addr_line1") addrLine1: String? = null,
		@Query("addr_line2") addrLine2: String? = null,
		@Query("addr_city") addrCity: String? = null,
		@Query("addr_province") addrProvince: String? = null,
		@Query("addr_postcode") addrPostcode: String? = null,
		@Query("addr_cc") addrCC: String? = null,
		@Query("addr_phone") addrPhone: String? = null,
		@Query("host") host: String? = null
	) = subEventModifyAsync(
		authV,eventId,sectionId,subeventId,dateStart,dateEnd,null,weight,isPublic,rsvp,null,name,venue,null,url,tz,addrLine1,addrLine2,addrCity,addrProvince,addrPostcode,addrCC,addrPhone,host,null
	)
	@GET("/admin/del_subevent")
	suspend fun subEventDeleteAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("subevent_id") subEventId: Int
	): NetAnyResult
	
	/*RSVP*/
	@GET("/event/rsvp")
	suspend fun rsvpPostAsync(
		@Query("event_id") eventId: Int,
		@Query("subevent_id") subEventId: Int,
		@Query("guest_id") guestId: Int,
		@Query("rsvp_status") rsvpStatus: String?,
		@Query("rsvp_by_guest_id") rsvpByGuestId: Int
	): NetEmptyResult
	
	/*RSVP_GUESTS--------------------------------------------------------------*/
	@GET("/event/rsvp_guests")
	suspend fun rsvpGuestsGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("guest_id") guestId: Int
	): NetResult<RsvpGuestsGet>
	/**
	 * Takes the same three arguments as rsvpGuestsGetAsync but hits the per-sub-event path and
	 * parses RsvpGuestsSubEventGet.
	 */
	@GET("/event/rsvp_subevent_guests")
	suspend fun rsvpGuestsSubEventGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("guest_id") guestId: Int
	): NetResult<RsvpGuestsSubEventGet>
	
	/*RSVP_WIDGETS--------------------------------------------------------------*/
	@GET("/event/rsvp_widgets_get")
	suspend fun rsvpWidgetsGetAsync(
		@Query("event_id") eventId: Int,
		@Query("subevent_id") subEventId: Int,
		@Query("guest_id") guestId: Int
	): NetResult<RsvpWidgetsGet>
	/**
	 * Records one guest's response to one widget within a sub-event. No authv is sent.
	 */
	@GET("/event/rsvp_widget_respond")
	suspend fun rsvpWidgetRespondAsync(
		@Query("event_id") eventId: Int,
		@Query("subevent_id") subEventId: Int,
		@Query("guest_id") guestId: Int,
		@Query("widget_id") widgetId: Int,
		@Query("response") response: String?
	): NetAnyResult
	
	/*WIDGETS--------------------------------------------------------------*/
	@GET("/admin/get_widget_types")
	suspend fun widgetTypesGetAsync(
		@Query("authv") authv: String?,
		@Query("location") location: WidgetLocations?
	): NetResult<WidgetTypesGet>
	/**
	 * event_id is nullable here, unlike in widgetDeleteAsync. The images map is spread into the
	 * query as individual parameters.
	 */
	@GET("/admin/modify_widget")
	suspend fun widgetModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int?,
		@Query("widget_id") widgetId: Int,
		@Query("weight") weight: Int?,
		@Query("title") title: String?,
		@Query("title2") title2: String?,
		@Query("listedas") listedAs: String?,
		@Query("link") link: String?,
		@Query("link_name") linkName: String?,
		@Query("text") text: String?,
		@Query("fa_icon") faIcon: String?,
		@Query("video_notes") videoNotes: String?,
		@Query("colors") colors: String?,
		@QueryMap images: Map<String, String>,
		@Query("rsvp_flags") rsvpFlags: String?,
		@Query("subtitle") subtitle: String?
	): NetAnyResult
	@GET("/admin/del_widget")
	suspend fun widgetDeleteAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("widget_id") widgetId: Int
	): NetAnyResult
	
	/**
	 * location is a WidgetLocations value sent in its string form. section_id and subevent_id are
	 * nullable and are omitted when null.
	 */
	@GET("/admin/add_widget")
	suspend fun widgetAddAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int?,
		@Query("widget_type_id") widgetTypeId: Int,
		@Query("subevent_id") subEventId: Int?,
		@Query("title") title: String?,
		@Query("title2") title2: String?,
		@Query("listedas") listedAs: String?,
		@Query("link") link: String?,
		@Query("link_name") linkName: String?,
		@Query("text") text: String?,
		@Query("fa_icon") faIcon: String?,
		@Query("video_notes") videoNotes: String?,
		@Query("colors") colors: String?,
		@QueryMap images: Map<String, String>,
		@Query("location") location: WidgetLocations?,
		@Query("rsvp_flags") rsvpFlags: String?,
		@Query("subtitle") subtitle: String?
	): NetResult<WidgetAdd>
	
	/**
	 * Forwards every argument and adds null for rsvp_flags and subtitle, so widgets added through
	 * this path never send those two fields.
	 */
	@GET("/admin/add_widget")
	suspend fun widgetAddAsync2(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int?,
		@Query("widget_type_id") widgetTypeId: Int,
		@Query("subevent_id") subEventId: Int?,
		@Query("title") title: String?,
		@Query("title2") title2: String?,
		@Query("listedas") listedAs: String?,
		@Query("link") link: String?,
		@Query("link_name") linkName: String?,
		@Query("text") text: String?,
		@Query("fa_icon") faIcon: String?,
		@Query("video_notes") videoNotes: String?,
		@Query("colors") colors: String?,
		@QueryMap images: Map<String, String>,
		@Query("location") location: WidgetLocations?
	) = widgetAddAsync(
		authV,
		eventId,
		sectionId,
		widgetTypeId,
		subEventId,
		title,
		title2,
		listedAs,
		link,
		linkName,
		text,
		faIcon,
		videoNotes,
		colors,
		images,
		location,
		null,
		null
	)
	
	/**
	 * Everything after title defaults to null, and images defaults to an empty map, which adds no
	 * parameters. rsvp_flags and subtitle are always forwarded as null.
	 */
	@GET("/admin/modify_widget")
	suspend fun widgetModifyAsync2(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int?,
		@Query("widget_id") widgetId: Int,
		@Query("weight") weight: Int?,
		@Query("title") title: String?,
		@Query("title2") title2: String? = null,
		@Query("listedas") listedAs: String? = null,
		@Query("link") link: String? = null,
		@Query("link_name") linkName: String? = null,
		@Query("text") text: String? = null,
		@Query("fa_icon") faIcon: String? = null,
		@Query("video_notes") videoNotes: String? = null,
		@Query("colors") colors: String? = null,
		@QueryMap images: Map<String, String> = emptyMap()
	) = widgetModifyAsync(
		authV,
		eventId,
		widgetId,
		weight,
		title,
		title2,
		listedAs,
		link,
		linkName,
		text,
		faIcon,
		videoNotes,
		colors,
		images,
		null,
		null
	)
	@GET("/admin/del_widget_choice")
	suspend fun widgetChoiceDeleteAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("widget_id") widgetId: Int,
		@Query(value = "choice_id") choiceId: Int
	): NetEmptyResult
	/**
	 * Each entry of choices becomes its own query parameter, so the key names must match what the
	 * server expects.
	 */
	@GET("/admin/add_widget_choice")
	suspend fun widgetChoiceAddAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("widget_id") widgetId: Int,
		@QueryMap choices: Map<String, String>
	): NetEmptyResult
	
	/*BROADCASTS--------------------------------------------------------------*/
	@GET("/admin/get_notify")
	suspend fun adminNotifyGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("uid") uid: Int
	): NetResult<NotifyGet>
	/**
	 * The notification is identified by id, and action is sent as given.
	 */
	@GET("/admin/mod_notify")
	suspend fun adminNotifyAnswerAsync(
		@Query("authv") authV: String?,
		@Query("id") notifyId: Int,
		@Query("action") action: String?
	): NetEmptyResult
	
	/*KEY ENTRIES--------------------------------------------------------------*/
	@GET("/admin/modify_section")
	suspend fun sectionModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("enabled") enabled: Int?,
		@Query("title") title: String?,
		@Query("weight") weight: Int?,
		@Query("text") text: String?,
		@Query("imgs[0][filename]") imageName: String?,
		@Query("imgs[0][img]") imageImg: String?,
		@Query("imgs[0][type]") imageType: String?,
		@Query("imgs[0][size]") imageSize: Int?
	): NetAnyResult
	/**
	 * Forwards null for text and all four imgs[0] fields, so only enabled, title and weight can be
	 * sent from here.
	 */
	@GET("/admin/modify_section")
	suspend fun sectionModifyAsync2(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("section_id") sectionId: Int,
		@Query("enabled") enabled: Int?,
		@Query("title") title: String?,
		@Query("weight") weight: Int? = null
	) = sectionModifyAsync(
		authV,
		eventId,
		sectionId,
		enabled,
		title,
		weight,
		null,
		null,
		null,
		null,
		null
	)
	
	/*ADMIN--------------------------------------------------------------*/
	@GET("/admin/get_email_user_tpls")
	suspend fun emailTemplatesGetAsync(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int
	): NetResult<EmailTemplatesGet>
	@GET("/admin/get_admins")
	suspend fun getAdminAsync(@Query("authv") authV: String?): NetResult<AdminGet>
	@GET("/event/get_admins")
	suspend fun coAdminsGet(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int
	): NetResult<CoAdminsGet>
	/**
	 * role_id is a non-null Int and is always sent with the new co-admin's details.
	 */
	@GET("/event/add_admin")
	suspend fun coAdminsAdd(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("role_id") roleId: Int,
		@Query("password") password: String?,
		@Query("email") email: String?,
		@Query("name_first") nameFirst: String?,
		@Query("name_last") nameLast: String?
	): NetAnyResult
	/**
	 * target_uid and target_invite_id are both nullable; the one passed as null is omitted, so a
	 * call names its target through whichever one it fills.
	 */
	@GET("/event/del_admin")
	suspend fun coAdminsDel(
		@Query("authv") authv: String?,
		@Query("event_id") eventId: Int,
		@Query("password") password: String?,
		@Query("target_uid") targetUId: Int?,
		@Query("target_invite_id") targetInviteId: Int?
	): NetAnyResult
	@GET("/admin/get_event_invite")
	suspend fun invitesGetAsync(
		@Query("authv") authV: String?,
		@Query("event_invite_id") inviteId: Int?
	): NetResult<InvitesGet>
	/**
	 * new is a nullable Int. bool_footer and bool_rsvp take YorN values, and the files[0][...]
	 * group includes a caption.
	 */
	@GET("/admin/modify_event_invite")
	suspend fun inviteModifyAsync(
		@Query("authv") authV: String?,
		@Query("new") isNew: Int?,
		@Query("event_invite_id") inviteId: Int?,
		@Query("title") title: String?,
		@Query("host_name") host: String?,
		@Query("event_date") date: String?,
		@Query("text") text: String?,
		@Query("video_link") video: String?,
		@Query("bool_footer") isFooter: YorN?,
		@Query("bool_rsvp") isRSVP: YorN?,
		@Query("files[0][filename]") fileName: String?,
		@Query("files[0][img]") fileImg: String?,
		@Query("files[0][type]") fileType: String?,
		@Query("files[0][caption]") fileCaption: String?,
		@Query("files[0][size]") fileSize: Int?
	): NetResult<InviteModify>
	@GET("/admin/get_guest_list")
	suspend fun guestListGetAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int
	): NetResult<GuestListGet>
	@GET("/admin/rsvp_subevent_guests")
	suspend fun rsvpSubEventGuestsAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("uid") uid: Int
	): NetResult<RSVPSubEventGuestsGet>
	/**
	 * The settings are addressed by admin_uid rather than event_id.
	 */
	@GET("/admin/modify_notify_settings")
	suspend fun notifySettingsModifyAsync(
		@Query("authv") authV: String?,
		@Query("admin_uid") uid: Int,
		@Query("enabled") enabled: YorN?,
		@Query("deliver_via") deliver: String?,
		@Query("email_instant") emailInstant: YorN?,
		@Query("email_digest") emailDigest: YorN?
	): NetEmptyResult
	
	@GET("/admin/modify_countdown")
	suspend fun countdownModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("subevent_id") subEventId: Int
	): NetEmptyResult
	
	@GET("/admin/guest_notify_settings")
	suspend fun guestNotifySettingsAsync(
		@Query("authv") authV: String?,
		@Query("mode") mode: String?,
		@Query("enabled") enabled: YorN?
	): NetResult<GuestNotifyGet>
	
	/**
	 * The guest data travels as a single JSON string in the json parameter. guest_id is optional.
	 */
	@GET("/admin/modify_guestlist_guest")
	suspend fun guestsModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("json") json: String?,
		@Query("guest_id") guestId: Int?
	): NetEmptyResult
	/**
	 * Passes null for guest_id, so the request carries only authv, event_id and json.
	 */
	@GET("/admin/modify_guestlist_guest")
	suspend fun guestsModifyAsync2(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("json") json: String?
	)=guestsModifyAsync(authV,eventId,json,null)
	/**
	 * Same JSON-in-query shape as guestsModifyAsync, but on the group path and with no id
	 * parameter.
	 */
	@GET("/admin/modify_guestlist_group")
	suspend fun groupsModifyAsync(
		@Query("authv") authV: String?,
		@Query("event_id") eventId: Int,
		@Query("json") json: String?
	): NetEmptyResult
	
	/**
	 * Shared state for client construction: the cached client key store and the trust-store file
	 * location, both mutable across calls.
	 */
	companion object {
		/**
		 * Stays null until createSslContext first runs. After that, every later call reuses the
		 * same instance instead of reopening the raw resource.
		 */
		var keyStore: KeyStore? = null
		/**
		 * Has no initializer: the init block below assigns it on first use of the companion, and
		 * loadTrustStore may later point it at a different directory.
		 */
		var trustStoreFile: File
		/**
		 * Builds a TLS context from the supplied trust store and the cached client key store,
		 * loading the key store only on the first call.
		 */
		fun createSslContext(trustStore: KeyStore): SSLContext {
			if (keyStore == null) {
				try {
					// Reads the bundled PKCS12 key store from R.raw.mykeystore. use closes the
					// stream whether or not load succeeds.
					keyStore = KeyStore.getInstance("PKCS12")
					val keyIn = MainApp.requireInstance().resources.openRawResource(R.raw.mykeystore)
					keyIn.use {
						keyStore?.load(it, "KEYSTORE_PASSWORD".toCharArray())
					}
				} catch (e: Exception) {
					// Turns any failure here, such as a missing resource or a wrong password, into
					// an unchecked RuntimeException. createApi catches only
					// GeneralSecurityException, so this one propagates out of createApi.
					throw RuntimeException(e)
				}
			}
			// A single trust manager built over the given trust store; createApi builds a second
			// one over the same store for OkHttp.
			val tm = arrayOf<TrustManager>(KeyStoreTrustManager(trustStore))
			// The key managers come from the cached key store and are unlocked with the same
			// literal password used to load it.
			val keyManagerFactory = KeyManagerFactory
				.getInstance(KeyManagerFactory.getDefaultAlgorithm())
			keyManagerFactory.init(keyStore, "KEYSTORE_PASSWORD".toCharArray())
			val keyManagers = keyManagerFactory.keyManagers
			// Passing null as the SecureRandom lets the provider use its default source.
			val sslContext = SSLContext.getInstance("TLS")
			sslContext.init(keyManagers, tm, null)
			return sslContext
		}
		
		/**
		 * Returns the BKS trust store read from trustStoreFile. If that file is missing, it copies
		 * the bundled store into a private directory, repoints trustStoreFile there and calls
		 * itself again.
		 */
		fun loadTrustStore(): KeyStore {
			// A missing file is the only failure that is swallowed, and it falls through to the
			// copy step below; every other exception is rethrown.
			try {
				val ks = KeyStore.getInstance("BKS")
				FileInputStream(trustStoreFile).use { fis -> ks.load(fis, "TRUSTSTORE_PASSWORD".toCharArray()) }
				return ks
			} catch (e: FileNotFoundException) {
			} catch (e: Exception) {
				// Wrong passwords, corrupt data and similar load errors all leave here as a
				// RuntimeException.
				throw RuntimeException(e)
			}
			
			// We store the keystore in app's private directory. Use 0 for mode, other values are deprecated.
			val path = MainApp.requireInstance().getDir("key_store_dir", 0)
			// Reassigning the shared field means the retry below, and every later call, reads from
			// this directory rather than the filesDir location that init chose.
			trustStoreFile = File(path, "mytruststore.bks")
			if (!trustStoreFile.exists()) { // copy from res/raw the first time we run
				try {
					MainApp.requireInstance().resources.openRawResource(R.raw.mytruststore)
						.use { `in` ->
							FileOutputStream(trustStoreFile)
								.use { out ->
									val buf = ByteArray(1024)
									var len: Int
									while (`in`.read(buf).also { len = it } > 0) {
										out.write(buf, 0, len)
									}
								}
						}
					
				} catch (e: IOException) {
					// A failed copy stops the load instead of retrying, so the caller sees a
					// RuntimeException.
					throw RuntimeException(e)
				}
			}
			// After a successful copy the file exists, so this second call normally returns from
			// the first try block.
			return loadTrustStore() // attempt to load again
		}
		
		/**
		 * Each call builds a new OkHttpClient, Gson and Retrofit instance. Nothing is cached apart
		 * from the companion's key store and file field.
		 */
		fun createApi(): NetworkApi {
			val baseUrlv2 =
				SessionPrefs
					.getString("com.garroro.android.control.session.custom_api_url", "")
					.let {
						if (it.isNullOrEmpty()) "https://api.eventapp.example:1443/" else "https://$it/"
					}
			// This is the only ConnectionSpec, so the client allows TLS 1.2 alone with these three
			// AES-128-GCM suites. A server that cannot negotiate one of them fails the handshake,
			// and plain HTTP is not allowed.
			val cb = OkHttpClient
				.Builder()
				.connectionSpecs(
					listOf(
						ConnectionSpec
							.Builder(ConnectionSpec.MODERN_TLS)
							.tlsVersions(TlsVersion.TLS_1_2)
							.cipherSuites(
								CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
								CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
								CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
							)
							.build()
					)
				)
			// Registered as an application interceptor, so it runs once per call before OkHttp's
			// own network handling.
			cb.addInterceptor(RequestInterceptor())
			
			try {
				// The trust store has to exist before createSslContext, which needs it as an
				// argument. The same store also backs the X509TrustManager that OkHttp requires
				// next to the socket factory.
				val trustStore = loadTrustStore()
				val sc2 = createSslContext(trustStore)
				cb.sslSocketFactory(sc2.socketFactory, KeyStoreTrustManager(trustStore))
			} catch (e: GeneralSecurityException) {
				// If a GeneralSecurityException occurs, the builder keeps OkHttp's default socket
				// factory and platform trust. The failure is only logged, and the API is still
				// created.
				Log.e(
					"NetworkApi",
					"Failed to create socket factory",
					e
				)
			}
			
			val client = cb.build()
			val gson = GsonBuilder().create()
			// The Gson converter parses every reply into the result types declared on the
			// interface methods.
			val retrofit: Retrofit = Retrofit.Builder()
				.baseUrl(baseUrlv2)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(client)
				.build()
			// Produces the proxy that turns each abstract method call into an HTTP request.
			return retrofit.create(NetworkApi::class.java)
		}
		
		
		/**
		 * Runs once, when the companion is first initialized. It sets trustStoreFile synchronously
		 * and then copies the bundled trust store on a background coroutine, without waiting for
		 * the copy to finish.
		 */
		init {
			val filesDir = MainApp.requireInstance().filesDir
			// This initial location is under filesDir; loadTrustStore switches to its own
			// directory only if it finds no file here.
			trustStoreFile = File(filesDir, "mytruststore.bks")
			// Launched in GlobalScope on the IO dispatcher, so the copy is tied to no lifecycle
			// and nothing waits for it.
			GlobalScope.launch(Dispatchers.IO) {
				// Copies only when the file is absent, so an existing trust-store file is kept
				// across launches and never overwritten here.
				if (!trustStoreFile.exists()) { // copy from res/raw the first time we run
					try {
						MainApp.requireInstance().resources.openRawResource(R.raw.mytruststore)
							.use { `in` ->
								FileOutputStream(trustStoreFile)
									.use { out ->
										val buf = ByteArray(1024)
										// Same 1 KiB chunked copy as in loadTrustStore, stopping
										// when read returns -1.
										var len: Int
										while (`in`.read(buf)
												.also { len = it } > 0
										) {
											out.write(
												buf, 0,
												len
											)
										}
									}
							}
					
					} catch (e: IOException) {
						// Thrown inside the launched coroutine, this never reaches init's caller.
						// It goes to the coroutine's uncaught-exception handling instead.
						throw RuntimeException(e)
					}
				}
			}
		}
	}
}
