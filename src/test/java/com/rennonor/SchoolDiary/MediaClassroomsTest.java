/*
 * Checks the camera, classroom, downloads and picker screens one scenario at a time. Each test
 * opens a session for a seeded login, starts a screen with the intent its caller builds, and
 * checks what the screen shows, starts or returns. The picker tests play the system's part with
 * Robolectric shadows: they catch the outgoing intent, feed a result back through receiveResult,
 * and read the result code and extras the picker sets. Any files a screen reads are first written
 * under StorageUtil's external files folder. The downloads tests also insert rows through the
 * SqliteHelper database of user 101.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.activity.RtspPlayerActivity;
import com.rennonor.SchoolDiary.activity.v2.CamLinksActivity;
import com.rennonor.SchoolDiary.activity.v2.ImagePreviewActivity;
import com.rennonor.SchoolDiary.activity.v3.MyDownloadsActivity;
import com.rennonor.SchoolDiary.activity.v3.VirtualClassroomsActivity;
import com.rennonor.SchoolDiary.pojo.CustomGallery;
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest;
import com.rennonor.SchoolDiary.pojo.DocsDetails;
import com.rennonor.SchoolDiary.util.FileUtils;
import com.rennonor.SchoolDiary.util.StorageUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Media and classrooms: camera links and their player, virtual classrooms, my downloads and the
 * image and document pickers, each started as its caller starts it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaClassroomsTest {
  /**
   * Set to the Robolectric application before each test and used to build every explicit intent
   * and to read string resources.
   */
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // Sent before every test, so each scenario starts from the same server reset whatever the
    // previous test posted.
    server("POST", "__reset");
  }

  @Test
  public void camLinksListTheSchoolsCamerasAndATapOpensTheStreamInThePlayer() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    Activity cams = AppDriver.start(new Intent(context, CamLinksActivity.class));
    RecyclerView list = cams.findViewById(R.id.camsRecyclerView);
    // Rows come in after an asynchronous load, and findViewHolderForAdapterPosition stays null
    // until the adapter has data and a layout pass has run, so the test waits up to ten seconds
    // rather than reading the list at once.
    assertTrue(AppDriver.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
    String screen = AppDriver.screen(cams);
    // The camera name must be present and the empty-state text absent, so a list that shows both
    // fails.
    assertTrue(screen, screen.contains("Classroom camera") && !screen.contains("NO LIVE CAM AVAILABLE"));
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent player = AppDriver.nextStarted(2000);
    assertEquals(RtspPlayerActivity.class.getName(), player.getComponent().getClassName());
    // The stream link reaches the player only through the "url" extra, which the next test sets
    // directly.
    assertEquals("https://cams.example/grade-1a", player.getStringExtra("url"));
  }

  @Test
  public void thePlayerPlaysTheStreamOfItsLinkAndClosesWhenTheStreamEnds() throws Exception {
    // Started without a session, since the player needs only its link extra.
    Activity player = AppDriver.start(new Intent(context, RtspPlayerActivity.class).putExtra("url", "https://cams.example/grade-1a"));
    ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
    assertEquals("https://cams.example/grade-1a", video.getVideoURIString());
    // START means the screen called start on the VideoView after setting its URI.
    assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    // The completion listener is invoked as the platform would at stream end. The screen must then
    // finish and show its toast.
    video.getOnCompletionListener().onCompletion(null);
    assertTrue(player.isFinishing());
    assertEquals("Stream ended or an error occurred!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void virtualClassroomsListTheChannelsAndAChosenSubjectOpensItsMeeting() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    // The same flags the caller uses, so the screen starts as it does in the app.
    Activity classrooms = AppDriver.start(new Intent(context, VirtualClassroomsActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    RecyclerView list = classrooms.findViewById(R.id.vcsRecyclerView);
    assertTrue(AppDriver.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
    assertTrue(AppDriver.screen(classrooms), AppDriver.screen(classrooms).contains("Grade 1 A"));
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    FragmentManager fragments = ((FragmentActivity) classrooms).getSupportFragmentManager();
    // The subject picker is a DialogFragment added only after the row click, so the test looks it
    // up by tag once it appears.
    assertTrue(AppDriver.settle(() -> fragments.findFragmentByTag("VirtualClassroomSubjectsDialog") != null, 5000));
    RecyclerView subjects = ((DialogFragment) fragments.findFragmentByTag("VirtualClassroomSubjectsDialog"))
        .requireDialog().findViewById(R.id.list);
    // The latest toast is the assertion message, so if the subjects never load, the error toast
    // the screen showed is reported.
    assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
        AppDriver.settle(() -> subjects.findViewHolderForAdapterPosition(1) != null, 10000));
    // The second subject (position 1) is tapped because the expected meeting link belongs to that
    // entry.
    subjects.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent meeting = AppDriver.nextStarted(5000);
    // A meeting opens as an ACTION_VIEW intent carrying the meeting link as data, for whatever app
    // handles that link.
    assertEquals(Intent.ACTION_VIEW, meeting.getAction());
    assertEquals("https://meet.example/grade-1a-science", meeting.getDataString());
  }

  @Test
  public void myDownloadsListTheKeptFilesAndTheDocsChipKeepsTheDocuments() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    keepGreetingPicture();
    // A PDF record is stored in user 101's database with only a name, type and URL. No file is
    // written for it.
    DaycareMediaRequest report = new DaycareMediaRequest();
    report.setFileName("term-report.pdf");
    report.setMimeType("application/pdf");
    report.setUrl("https://api.service.example/media/1");
    AppRennonor.getSqliteHelper(101L).mOpenHelper.addDaycareMedia(new ArrayList<>(List.of(report)), 101L);
    Activity downloads = AppDriver.start(downloadsIntent());
    RecyclerView grid = downloads.findViewById(R.id.mediaRecyclerView);
    // With one picture file and one stored document, the grid count is 3. The docs chip brings it
    // to 2. The test relies on these exact counts.
    assertTrue(AppDriver.settle(() -> grid.getAdapter().getItemCount() == 3, 10000));
    // A short pause with a condition that never holds lets the rows bind before their text is
    // read.
    AppDriver.settle(() -> false, 300);
    String screen = AppDriver.screen(downloads);
    assertTrue(screen, screen.contains("term-report.pdf") && screen.contains("BirthdayGreeting_Priya.jpg"));
    downloads.findViewById(R.id.filterDocs).performClick();
    assertTrue(AppDriver.settle(() -> grid.getAdapter().getItemCount() == 2, 5000));
    AppDriver.settle(() -> false, 300);
    screen = AppDriver.screen(downloads);
    assertTrue(screen, screen.contains("term-report.pdf") && !screen.contains("BirthdayGreeting_Priya.jpg"));
  }

  @Test
  public void theDocumentPickerCopiesThePickedFileAndReturnsIt() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // The source file sits in the app's external files folder, so the FileProvider below can build
    // a content URI for it.
    File timetable = new File(StorageUtil.INSTANCE.getExternalFilesDir(), "timetable.pdf");
    Files.writeString(timetable.toPath(), "%PDF-1.4 timetable");
    // Resolved through the manifest, because the picker is reached by a custom action rather than
    // by class.
    Activity picker = AppDriver.start(resolved(new Intent("com.rennonor.ACTION_DOC_MULTIPLE_PICK").putExtra("tag_ids", "PDF")));
    Intent open = AppDriver.nextStarted(2000);
    // A "PDF" tag makes the picker ask the system document UI for application/pdf files.
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
    assertEquals("application/pdf", open.getType());
    // A content URI under the app's own provider authority, the same form a document provider
    // returns.
    Uri picked = FileProvider.getUriForFile(context, "com.rennonor.SchoolDiary.provider", timetable);
    // Robolectric's content resolver serves no file data by itself. Registering a supplier makes
    // opening this URI read the real file. Each call opens a new stream, because a stream can be
    // read only once.
    shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> {
      try {
        return new FileInputStream(timetable);
      } catch (IOException e) {
        // The supplier cannot throw a checked exception, so the IOException is wrapped.
        throw new UncheckedIOException(e);
      }
    });
    shadowOf(picker).receiveResult(open, Activity.RESULT_OK, new Intent().setData(picked));
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    // The picker returns its picks as a serializable list under "selected_array". Each pick is a
    // DocsDetails holding the local copy.
    List<?> docs = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("selected_array");
    File copy = ((DocsDetails) docs.get(0)).getFile();
    // The copy keeps the picked file's name but lives in the external cache folder, and its bytes
    // must match the source exactly.
    assertEquals(new File(picker.getExternalCacheDir(), "timetable.pdf"), copy);
    assertEquals("%PDF-1.4 timetable", Files.readString(copy.toPath()));
  }

  @Test
  public void theImagePickerHandsThePickedImagesToThePreviewAndReturnsWhatItSends() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    // A decodable JPEG, because the preview step reads and re-encodes the image.
    File photo = jpeg("sports-day.jpg");
    Activity gallery = AppDriver.start(resolved(new Intent("com.rennonor.ACTION_MULTIPLE_PICK")
        .putExtra("NEEDTEXT", true).putExtra("tag_ids", "Sports day")));
    Intent pick = AppDriver.nextStarted(2000);
    // The image picker does not open the system gallery itself. It hands off to the document
    // picker with the tag "Image".
    assertEquals("com.rennonor.ACTION_DOC_MULTIPLE_PICK", pick.getAction());
    assertEquals("Image", pick.getStringExtra("tag_ids"));
    // The document picker's answer is returned just as that picker builds it: a DocsDetails list
    // under "selected_array".
    shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK,
        new Intent().putExtra("selected_array", new ArrayList<>(List.of(new DocsDetails(photo.getName(), null, photo)))));
    Intent preview = AppDriver.nextStarted(5000);
    assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
    // The caller's tag is passed through to the preview unchanged.
    assertEquals("Sports day", preview.getStringExtra("tag_ids"));
    // The preview gets its images as a JSON string of CustomGallery objects. The anonymous
    // TypeToken subclass keeps the generic list type that erasure would otherwise drop.
    List<CustomGallery> images = new Gson().fromJson(preview.getStringExtra("selected_array"),
        new TypeToken<List<CustomGallery>>() {}.getType());
    assertEquals(1, images.size());
    // The path handed on must name a file that exists, not just a name.
    assertTrue(images.get(0).getSdcardPath(), new File(images.get(0).getSdcardPath()).exists());
    ArrayList<String> sent = new ArrayList<>(List.of(images.get(0).getSdcardPath()));
    // The preview's answer: ACTION 1, the paths to send, and the caption under TEXT.
    shadowOf(gallery).receiveResult(preview, Activity.RESULT_OK,
        new Intent().putExtra("ACTION", 1).putExtra("all_path", sent).putExtra("TEXT", "Sports day photos"));
    // The image picker finishes and passes the preview's paths and caption up to its own caller
    // unchanged.
    assertTrue(gallery.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
    assertEquals(sent, shadowOf(gallery).getResultIntent().getSerializableExtra("all_path"));
    assertEquals("Sports day photos", shadowOf(gallery).getResultIntent().getStringExtra("TEXT"));
  }

  @Test
  public void theImagePreviewSendsTheCompressedImagesWithTheCaption() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    File photo = jpeg("sports-day.jpg");
    CustomGallery image = new CustomGallery();
    // The item is marked selected, as the image picker builds its list.
    image.setSeleted(true);
    image.setSdcardPath(photo.getPath());
    Activity preview = AppDriver.start(new Intent(context, ImagePreviewActivity.class).putExtra("NEEDTEXT", true)
        .putExtra("tag_ids", "Sports day").putExtra("selected_array", new Gson().toJson(List.of(image))));
    // The title reads as position and count; "1 of 1" appears only once the single image has
    // loaded into the pager.
    assertTrue(AppDriver.settle(() -> "1 of 1".contentEquals(preview.getTitle()), 10000));
    EditText caption = preview.findViewById(R.id.editText);
    // The caption field starts with the tag_ids text when NEEDTEXT is set.
    assertEquals("Sports day", caption.getText().toString());
    caption.setText("Sports day photos");
    // The update action sends the images, as the toolbar's menu item does.
    shadowOf(preview).clickMenuItem(R.id.action_update);
    assertTrue(AppDriver.settle(preview::isFinishing, 2000));
    Intent result = shadowOf(preview).getResultIntent();
    assertEquals(1, result.getIntExtra("ACTION", 0));
    assertEquals("Sports day photos", result.getStringExtra("TEXT"));
    List<String> sent = result.getStringArrayListExtra("all_path");
    assertEquals(1, sent.size());
    // The returned path differs from the input and names a non-empty file, so a new compressed
    // copy is sent, not the original photo.
    assertNotEquals(photo.getPath(), sent.get(0));
    assertTrue(sent.get(0), new File(sent.get(0)).length() > 0);
  }

  @Test
  public void aRefusedSessionShowsTheErrorOnTheCamerasAndTheClassroomsScreens() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    // Overwriting the stored authorization after login makes the next calls carry a session the
    // server does not accept.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    Activity cams = AppDriver.start(new Intent(context, CamLinksActivity.class));
    // The two screens report a refused session with different string resources, so each is checked
    // against its own.
    String camsError = context.getString(R.string.error_occured_At_server_please_try_again);
    assertTrue(AppDriver.screen(cams), AppDriver.settle(() -> AppDriver.screen(cams).contains(camsError), 10000));
    Activity classrooms = AppDriver.start(new Intent(context, VirtualClassroomsActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    String classroomsError = context.getString(R.string.oops_something_went_wrong_please_try_again_later);
    assertTrue(AppDriver.screen(classrooms),
        AppDriver.settle(() -> AppDriver.screen(classrooms).contains(classroomsError), 10000));
  }

  @Test
  public void aPickNoProviderCanReadIsReturnedAsCancelled() throws Exception {
    AppDriver.session("teacher@school.example", "teacher123");
    Activity picker = AppDriver.start(resolved(new Intent("com.rennonor.ACTION_DOC_MULTIPLE_PICK").putExtra("tag_ids", "PDF")));
    Intent open = AppDriver.nextStarted(2000);
    // The content URI's authority has no registered provider, so nothing can read it. The picker
    // must then return RESULT_CANCELED and leave no copy in the cache folder.
    shadowOf(picker).receiveResult(open, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://com.example.gone/documents/timetable.pdf")));
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    assertFalse(new File(picker.getExternalCacheDir(), "timetable.pdf").exists());
  }

  @Test
  public void aKeptDocumentWhoseFileIsGoneIsReportedWhenTapped() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    // The folder structure exists, but no file is written for the stored record, so tapping it
    // finds nothing on disk.
    FileUtils.createFileStructure();
    DaycareMediaRequest report = new DaycareMediaRequest();
    report.setFileName("term-report.pdf");
    report.setMimeType("application/pdf");
    AppRennonor.getSqliteHelper(101L).mOpenHelper.addDaycareMedia(new ArrayList<>(List.of(report)), 101L);
    Activity downloads = AppDriver.start(downloadsIntent());
    RecyclerView grid = downloads.findViewById(R.id.mediaRecyclerView);
    // Position 1 is where the test expects the stored document's item.
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(1) != null, 10000));
    grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    AppDriver.settle(() -> false, 300);
    assertEquals(downloads.getString(R.string.file_not_exists), ShadowToast.getTextOfLatestToast());
    Intent next;
    while ((next = AppDriver.nextStarted(100)) != null) assertFalse(next.toUri(0), Intent.ACTION_VIEW.equals(next.getAction()));
  }

  @Test
  public void aKeptPictureOpenedFullScreenClosesWhenTheScreenIsRecreated() throws Exception {
    AppDriver.session("parent@school.example", "parent123");
    keepGreetingPicture();
    // Built through an ActivityController instead of AppDriver.start, because recreate needs the
    // controller.
    ActivityController<MyDownloadsActivity> downloads = Robolectric.buildActivity(MyDownloadsActivity.class, downloadsIntent()).setup();
    RecyclerView grid = downloads.get().findViewById(R.id.mediaRecyclerView);
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(1) != null, 10000));
    grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    // The full-screen picture is a fragment tagged "txn_tag" in the activity's support fragment
    // manager.
    assertTrue(AppDriver.settle(() -> downloads.get().getSupportFragmentManager().findFragmentByTag("txn_tag") != null, 5000));
    // The controller destroys the activity and builds a new one; get() then returns the new
    // instance.
    downloads.recreate();
    // After recreation the new activity's fragment manager must no longer hold the full-screen
    // fragment.
    assertTrue(AppDriver.settle(() -> downloads.get().getSupportFragmentManager().findFragmentByTag("txn_tag") == null, 10000));
  }

  /** Priya's birthday greeting picture, kept in the app's images folder. */
  private static void keepGreetingPicture() throws Exception {
    // The folder tree is created first so that the nested images folder exists before the file is
    // written.
    FileUtils.createFileStructure();
    // The file lands in the same images folder the downloads screen lists. Its content is plain
    // text, since only the name is checked.
    Files.writeString(new File(StorageUtil.INSTANCE.getExternalFilesDir(),
        "School Diary/Media/School Diary Images/BirthdayGreeting_Priya.jpg").toPath(), "greeting");
  }

  /** The downloads screen, started on top of the screens below it. */
  private Intent downloadsIntent() {
    return new Intent(context, MyDownloadsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  /** The implicit intent as the system resolves it to the app's activity that declares its action. */
  private Intent resolved(Intent intent) {
    // resolveActivity returns the component of the manifest activity that matches the action.
    // Setting it makes the intent name that class directly.
    return intent.setComponent(intent.resolveActivity(context.getPackageManager()));
  }

  /** A small real JPEG photo in the app's files folder, as a picker hands one in. */
  private static File jpeg(String name) throws Exception {
    File file = new File(StorageUtil.INSTANCE.getExternalFilesDir(), name);
    // A 64 by 48 RGB image, black by default, written with ImageIO as a real JPEG so that decoding
    // and compression get valid input.
    ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
    return file;
  }
}
