/*
 * Stores interview slots together with the generation row that records their repeat range and
 * weekdays. Saving writes the generation first through a MERGE keyed by ID, then inserts each slot
 * pointing at it. Removal deletes the slots before the generation. Generation and interview IDs
 * come from database sequences. Weekdays are kept as one comma-joined text of day names, which the
 * weekdays method parses back into a set.
 */
package jp.solnelio.model.interviewschedule.interviewsetting.propagation;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;
import java.util.stream.Collectors;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 面接枠を世代の繰り返しとともに保存するリポジトリ.
 */
@Repository
public class InterviewPropagationRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 繰り返しのない、世代未採番の繰り返し */
    public Propagation prototype() {
        // A Setting built with this propagation fills the null range with its prototype's day.
        return new Propagation(null, null, null, EnumSet.noneOf(DayOfWeek.class));
    }

    /** 面接枠の世代の繰り返し */
    public Propagation findByInterview(Interview interview) {
        // The join goes through the slot's generation_id, so a slot without a generation finds no
        // row and queryForObject throws.
        return jdbcTemplate.queryForObject("SELECT g.id, g.first_day, g.last_day, g.weekdays FROM interview_generation g"
                + " JOIN interview i ON i.generation_id = g.id WHERE i.id = ?",
                (rs, i) -> new Propagation(rs.getLong("id"), rs.getObject("first_day", LocalDate.class),
                        rs.getObject("last_day", LocalDate.class), weekdays(rs.getString("weekdays"))),
                interview.id());
    }

    /** 新しい世代ID */
    public Long getGenerationID() {
        return jdbcTemplate.queryForObject("SELECT NEXT VALUE FOR interview_generation_seq", Long.class);
    }

    public GenerationIDs getGenerationIDs() {
        // Passes a method reference, so each GenerationIDs.next call runs a fresh sequence query.
        return new GenerationIDs(this::getGenerationID);
    }

    /** 新しい面接IDを指定した数だけ予約します。 */
    public InterviewIDs getInterviewIDs(int count) {
        // SYSTEM_RANGE yields count rows, so one query reserves count sequence values. For
        // example, count 3 returns three new IDs.
        return new InterviewIDs(jdbcTemplate.queryForList(
                "SELECT NEXT VALUE FOR interview_seq FROM SYSTEM_RANGE(1, ?)", Long.class, count));
    }

    public void addInterview(Interview interview, Propagation propagation) {
        // The generation row is written before the slot, so it already exists when the slot refers
        // to it.
        addGeneration(propagation);
        insert(interview, propagation.generationID());
    }

    public void addInterviews(InterviewList interviewList, Propagation propagation) {
        addGeneration(propagation);
        // Every slot in the list is inserted under the same generation ID, the one held by the
        // propagation.
        interviewList.asList().forEach(interview -> insert(interview, propagation.generationID()));
    }

    /** 世代の面接枠とその繰り返しを削除します。 */
    public void removeInterviewsByGenerationID(Long generationID) {
        // Slots are deleted first and then the generation, so no slot is left pointing at a
        // removed generation.
        jdbcTemplate.update("DELETE FROM interview WHERE generation_id = ?", generationID);
        jdbcTemplate.update("DELETE FROM interview_generation WHERE id = ?", generationID);
    }

    /**
     * 世代の面接枠が残っていなければ例外
     *
     * @throws IllegalStateException
     */
    public void verifyStatus(Long generationID) {
        Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM interview WHERE generation_id = ?",
                Integer.class, generationID);
        // No slots left for the generation is an error, and any positive count passes.
        if (count == 0) {
            throw new IllegalStateException(String.format("面接枠がありません。(generationId=%s)", generationID));
        }
    }

    private void addGeneration(Propagation propagation) {
        // MERGE with KEY (id) either inserts a new generation or overwrites the range and weekdays
        // of an existing one. Names are sorted alphabetically before joining, so the same set
        // always gives the same text. For example, {MONDAY, FRIDAY} is stored as FRIDAY,MONDAY.
        jdbcTemplate.update("MERGE INTO interview_generation (id, first_day, last_day, weekdays) KEY (id) VALUES (?, ?, ?, ?)",
                propagation.generationID(), propagation.firstDay(), propagation.lastDay(),
                propagation.weekdays().stream().map(DayOfWeek::name).sorted().collect(Collectors.joining(",")));
    }

    private void insert(Interview interview, Long generationID) {
        // The generation ID comes from the argument, and the status is stored as its enum name.
        jdbcTemplate.update("INSERT INTO interview (id, generation_id, section_to_hire_id, interview_day, start_time, end_time,"
                + " capacity, interview_place_id, open_status) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                interview.id(), generationID, interview.sectionToHireId(), interview.date(), interview.startTime(),
                interview.endTime(), interview.capacity(),
                interview.interviewPlaceId(), interview.openStatus().name());
    }

    /**
     * Null or empty text gives an empty set. Otherwise each comma-separated name must exactly
     * match a DayOfWeek name, or valueOf throws.
     */
    private Set<DayOfWeek> weekdays(String value) {
        Set<DayOfWeek> weekdays = EnumSet.noneOf(DayOfWeek.class);
        if (value != null && !value.isEmpty()) {
            Arrays.stream(value.split(",")).map(DayOfWeek::valueOf).forEach(weekdays::add);
        }
        return weekdays;
    }
}
