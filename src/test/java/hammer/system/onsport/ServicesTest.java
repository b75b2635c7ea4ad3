/*
 * Drives the app's service list, course catalog, lesson player, events, polls, FAQ, feedback form
 * and web view screens through ScreenDriver, after a sign-in that runs before each test. Most
 * tests open a screen by its Screen key with an optional Bundle, wait for text that comes from the
 * server, click, and then check the visible views, a fragment's view model, or the server's own
 * state read back with ScreenDriver.post or postList. Reading server state back confirms that a
 * tap reached the server, not only that the UI changed. The selected helper flattens a poll's
 * saved answers so that one string comparison covers all of them.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.webkit.WebView;
import app.catalog2.CourseListFragment;
import app.feedback.form.FeedbackViewModel;
import app.feedback.form.WriteFeedbackFragment;
import app.gamedetails.GameDetailsFragment;
import app.model.GymId;
import app.model.Service2;
import app.model.Tag;
import app.training2.ServiceListFragment;
import app.training2.TagFilterListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity;
import hammer.system.onsport.screens.polls.prireLia.PrireLiaActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.navigation.Screen;

/** J23-J29 services, courses, events, polls, FAQ, feedback and links, against the club server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Runs before every test, so each screen opens with a signed-in session.
     */
    @Before
    public void signIn() throws Exception {
        ScreenDriver.signIn();
    }

    @Test
    public void j23_serviceListShowsTheClubsServicesAndOpensOne() throws Exception {
        Bundle args = new Bundle();
        // The list reads its club from the gymJsonData argument as a JSON string, and only uid and
        // name are given here.
        args.putString("gymJsonData", "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}");
        Activity a = ScreenDriver.open(Screen.ServiceList, args);
        ScreenDriver.waitForText(a, "Personal training");
        // Scrolling to Swimming lesson proves that row is in the list as well.
        ScreenDriver.scrollTo(a, "Swimming lesson");
        // productList asks for the fitness direction only: the spa massage of the same club is not listed.
        assertFalse(ScreenDriver.listShows(a, "Sports massage"));

        // The list was scrolled away from Personal training, so the row is brought back into view
        // before it is clicked.
        ScreenDriver.scrollTo(a, "Personal training");
        ScreenDriver.click(a, "Personal training");
        // This is text from the service's detail screen, which shows that the click opened it.
        ScreenDriver.waitForText(a, "A programme built for your goals");
    }

    @Test
    public void j23_aTagFilterDropsTheServicesWithoutTags() throws Exception {
        Bundle args = new Bundle();
        args.putString("gymJsonData", "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}");
        Activity a = ScreenDriver.open(Screen.ServiceList, args);
        ScreenDriver.waitForText(a, "Personal training"); // the stand-in sends it with no tag list
        // The test works on the fragment's view model directly instead of opening the filter
        // sheet.
        ServiceListFragment list = ScreenDriver.fragment(a, ServiceListFragment.class);
        // The Tag objects in sessions are the ones the listener reads, so enabling one in place is
        // enough to filter.
        ArrayList<Tag> tags = list.viewModel.sessions.getValue();
        // Only Water is enabled; get() throws NoSuchElementException if no such tag arrives, which
        // fails the test.
        tags.stream().filter(tag -> tag.getTag().equals("Water")).findFirst().get().setEnabled(true);
        new TagFilterListener(list, tags).onFilterChanged(); // as the filter sheet applies it
        // Only Swimming lesson remains, so Personal training, which has no tags, is dropped along
        // with every service lacking Water.
        assertEquals(List.of("Swimming lesson"), list.viewModel.filteredTrainings.getValue().stream().map(Service2::getName).collect(Collectors.toList()));
    }

    @Test
    public void j24_courseCatalogOpensACourseAndAddsItToMyCourses() throws Exception {
        // CourseList takes no arguments, so null is passed for the Bundle.
        Activity a = ScreenDriver.open(Screen.CourseList, null);
        ScreenDriver.waitForText(a, "Yoga basics");
        ScreenDriver.scrollTo(a, "Strength at home");
        assertFalse(ScreenDriver.listShows(a, "Breathing for runners")); // a lesson, not a course: another tab

        ScreenDriver.scrollTo(a, "Strength at home");
        ScreenDriver.click(a, "Strength at home");
        ScreenDriver.waitForText(a, "Lesson 2. Core"); // the Content tab (courseInfo)
        // After the button label flips, productInfo for the same uid confirms that isMyCourse
        // changed on the server as well.
        ScreenDriver.click(a, "Add to my courses");
        ScreenDriver.waitForText(a, "Remove from my courses");
        assertTrue(ScreenDriver.post("productInfo", "{\"uid\":\"course-home-strength\"}").get("isMyCourse").getAsBoolean());

        // Removing must restore both the label and isMyCourse false, so the toggle is checked in
        // both directions.
        ScreenDriver.click(a, "Remove from my courses");
        ScreenDriver.waitForText(a, "Add to my courses");
        assertFalse(ScreenDriver.post("productInfo", "{\"uid\":\"course-home-strength\"}").get("isMyCourse").getAsBoolean());
    }

    @Test
    public void j24_catalogOfAChainWithoutOnlineClubsStopsLoading() throws Exception {
        // Element 1 of chainList is saved as the current chain before the catalog opens, so the
        // catalog loads for that chain.
        AppDriver.saveChain(ScreenDriver.postList("chainList", null).get(1).toString()); // Saint Petersburg: no online club
        Activity a = ScreenDriver.open(Screen.CourseList, null);
        CourseListFragment list = ScreenDriver.fragment(a, CourseListFragment.class);
        // The test passes only if isLoading turns false even though there is no club to load from.
        ScreenDriver.waitFor("the empty club list", () -> !list.viewModel.isLoading.get());
        // The fragment is still resumed, so the empty result left the screen in place.
        assertTrue(list.isResumed());
    }

    @Test
    public void j24_lessonShowsItsNameAboveThePlayerAndItsDescriptionBelow() throws Exception {
        // The activity reads the lesson from the courseContent JSON extra, which gives a uid and
        // the groupName shown in the description.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseContentActivity.class)
                .putExtra("courseContent", "{\"uid\":\"file-strength-2\",\"groupName\":\"Lessons\"}");
        Activity lesson = ScreenDriver.start(intent);
        ScreenDriver.waitForText(lesson, "Lesson 2. Core");
        // Two getParent() steps climb from the player to the layout holding the title and
        // description, so these assertions depend on that nesting.
        ViewGroup content = (ViewGroup) lesson.findViewById(R.id.epPlayerView).getParent().getParent();
        // Child 0 is the title above the player; child 3 is the description below it, groupName
        // followed by the course name.
        assertEquals("Lesson 2. Core", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("Lessons, Strength at home", ((TextView) content.getChildAt(3)).getText().toString());
    }

    @Test
    public void j25_eventListOpensAnEventAndRegisters() throws Exception {
        Activity a = ScreenDriver.open(Screen.GameList, null);
        ScreenDriver.waitForText(a, "Fizkult Run 10K");
        ScreenDriver.scrollTo(a, "Online Yoga Marathon");

        ScreenDriver.click(a, "Online Yoga Marathon");
        // The test waits for the fragment to be attached and then for it to be resumed, so its
        // buttons exist before one is clicked.
        GameDetailsFragment details = ScreenDriver.waitForFragment(a, GameDetailsFragment.class);
        ScreenDriver.waitFor("the event details", details::isResumed);
        details.binding.secondButton.performClick(); // "register"; firstButton ("registered") is hidden
        ScreenDriver.waitForDialogText("You are registered");
        // The eventList games are scanned for game-yoga with registered true, and |= keeps a match
        // found on any element.
        boolean registered = false;
        for (JsonElement game : ScreenDriver.post("eventList", "{}").getAsJsonArray("games")) {
            JsonObject g = game.getAsJsonObject();
            registered |= g.get("uid").getAsString().equals("game-yoga") && g.get("registered").getAsBoolean();
        }
        assertTrue(registered);
    }

    @Test
    public void j26_pollIsAnsweredToTheEndAndCompleted() throws Exception {
        Activity a = ScreenDriver.open(Screen.PollList, null);
        ScreenDriver.waitForText(a, "How was your class?");
        ScreenDriver.click(a, "New club location");
        // Tapping a poll starts an activity; nextStarted returns that Intent, and the test then
        // starts it itself.
        Intent poll = AppDriver.nextStarted(a);
        assertEquals("poll-2", poll.getStringExtra("pollId"));
        PrireLiaActivity quest = (PrireLiaActivity) ScreenDriver.start(poll);
        ScreenDriver.waitForText(quest, "Where should we open the next club?"); // pollInfo's intro
        // The first Next leaves the intro for question 1.
        ScreenDriver.click(quest, "Next");
        ScreenDriver.click(quest, "South");
        ScreenDriver.click(quest, "Next");
        // The (2/2) header shows that this is the second of two questions.
        ScreenDriver.waitForText(quest, "(2/2) What should the club have?");
        // The loading button's progress bar is hidden, so Next is not waiting on a request.
        assertEquals(View.GONE, quest.binding.loadingButton.getProgressBar().getVisibility());
        ScreenDriver.click(quest, "Pool");
        ScreenDriver.click(quest, "Sauna"); // several of: both stay chosen
        ScreenDriver.click(quest, "Next");
        ScreenDriver.waitForText(quest, "Thank you!"); // pollInfo's outro, the questions hidden
        assertFalse(quest.binding.itemList.isShown());
        // Element 0 of the pollInfo list is the saved poll, read back from the server.
        JsonObject saved = ScreenDriver.postList("pollInfo", "{\"pollId\":\"poll-2\"}").get(0).getAsJsonObject();
        // Four answers over both questions: three true for South, Pool and Sauna and one false for
        // the answer left unchosen, so the single choice and both multiple choices were saved.
        assertEquals("[false, true, true, true]", selected(saved));

        // Finish ends the activity; the test waits for isFinishing, checks RESULT_OK, then expects
        // element 1 of pollList to be marked completed.
        ScreenDriver.click(quest, "Finish");
        ScreenDriver.waitFor("pollComplete", quest::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(quest).getResultCode());
        assertTrue(ScreenDriver.postList("pollList", "{}").get(1).getAsJsonObject().get("isCompleted").getAsBoolean());
    }

    @Test
    public void j26_aTypedAnswerIsSentWithItsQuestion() throws Exception {
        Activity a = ScreenDriver.open(Screen.PollList, null);
        ScreenDriver.click(a, "How was your class?");
        PrireLiaActivity quest = (PrireLiaActivity) ScreenDriver.start(AppDriver.nextStarted(a));
        ScreenDriver.waitForText(quest, "Three short questions about your last class."); // pollInfo's intro
        ScreenDriver.click(quest, "Next");
        ScreenDriver.click(quest, "Excellent");
        ScreenDriver.click(quest, "Next");
        ScreenDriver.click(quest, "Music");
        ScreenDriver.click(quest, "Next");
        // The third question of poll-1 takes typed input in etInput.
        ScreenDriver.waitForText(quest, "Anything else?");
        ((EditText) quest.findViewById(R.id.etInput)).setText("More stretching"); // chosen by nobody: only typed
        ScreenDriver.click(quest, "Next");
        // The outro text shows that the last Next went past the final question.
        ScreenDriver.waitForText(quest, "Your answers help us improve.");
        // Content index 2 is the third question, and answerList element 0 carries the typed text
        // in its answer field.
        JsonObject typed = ScreenDriver.postList("pollInfo", "{\"pollId\":\"poll-1\"}").get(0).getAsJsonObject()
                .getAsJsonArray("content").get(2).getAsJsonObject().getAsJsonArray("answerList").get(0).getAsJsonObject();
        assertEquals("More stretching", typed.get("answer").getAsString());
    }

    /** isSelected of every answer of the poll's questions, in order. */
    private static String selected(JsonObject pollInfo) {
        List<Boolean> out = new ArrayList<>();
        // Questions, then each answerList, are walked in order, so the result follows the poll's
        // order; a missing isSelected makes get return null and throws.
        for (JsonElement q : pollInfo.getAsJsonArray("content")) {
            for (JsonElement answer : q.getAsJsonObject().getAsJsonArray("answerList")) {
                out.add(answer.getAsJsonObject().get("isSelected").getAsBoolean());
            }
        }
        // List.toString joins with a comma and a space, the format the assertion compares against.
        return out.toString();
    }

    @Test
    public void j27_faqSectionOpensItsQuestionsAndATapShowsTheAnswer() throws Exception {
        Activity a = ScreenDriver.open(Screen.FaqSections, null);
        // Both section titles must load before one is clicked.
        ScreenDriver.waitForText(a, "Memberships");
        ScreenDriver.waitForText(a, "Payment");

        ScreenDriver.click(a, "Payment");
        ScreenDriver.waitForText(a, "Which cards are accepted?");
        assertFalse(ScreenDriver.shows(a, "Faster Payments System")); // answers stay folded until tapped
        ScreenDriver.click(a, "Which cards are accepted?");
        ScreenDriver.waitForText(a, "Faster Payments System");
    }

    @Test
    public void j28_feedbackIsSentOnlyWithEveryFieldFilled() throws Exception {
        Activity a = ScreenDriver.open(Screen.WriteFeedback, null);
        WriteFeedbackFragment form = ScreenDriver.fragment(a, WriteFeedbackFragment.class);
        FeedbackViewModel vm = form.viewModel;
        // The form's options come from the server; waiting for gymOptions keeps the save checks
        // from racing that load.
        ScreenDriver.waitFor("feedbackData", () -> vm.gymOptions.getValue() != null);

        form.binding.buttonSave.performClick(); // save with an empty message: nothing is sent
        // An empty save records a Message field error and leaves submitResult null.
        assertTrue(vm.fieldErrors.getValue().contains(FeedbackViewModel.FieldError.Message));
        assertEquals(null, vm.submitResult.getValue());

        // The three pickers (separate activities) hand back these choices; the request type's card opens its own.
        vm.selectedGym.setValue(new GymId("gym-msk-1", "Fizkult Arbat"));
        // The request type cell starts an activity for result; the test starts it, picks Question,
        // and passes its result to onActivityResult with the fragment's itemRequestCode, as the
        // system would.
        ScreenDriver.click(a, a.getString(R.string.write_feedback_request_type_cell_title));
        Activity types = ScreenDriver.start(shadowOf(a).getNextStartedActivityForResult().intent);
        ScreenDriver.click(types, "Question");
        form.onActivityResult(form.itemRequestCode, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("req-question", vm.selectedRequestType.getValue().getUid());
        vm.selectedRecipient.setValue(new GymId("dep-reception", "Reception"));
        form.binding.editText.setText("The shower in the men's room is cold");
        // With gym, request type, recipient and message all set, the save must end with a server
        // answer and no field errors.
        form.binding.buttonSave.performClick();
        ScreenDriver.waitFor("the feedback answer", () -> vm.submitResult.getValue() != null);
        assertTrue(vm.fieldErrors.getValue().isEmpty());
    }

    @Test
    public void j29_webViewLoadsTheLink() throws Exception {
        Bundle args = new Bundle();
        // The screen reads its address from the urlString argument.
        args.putString("urlString", "https://fizkult.example/rules");
        Activity a = ScreenDriver.open(Screen.WebView, args);
        WebView web = a.findViewById(R.id.webView);
        assertNotNull(web);
        // Robolectric's WebView shadow records the last loaded URL, so the check needs no network.
        assertEquals("https://fizkult.example/rules", shadowOf(web).getLastLoadedUrl());
    }
}
