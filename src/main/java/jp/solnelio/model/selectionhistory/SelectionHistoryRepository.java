/*
 * Stores selection events in selection_event, where one candidate's rows form that candidate's
 * history. Reads map each row through event, and single lookups return null when nothing matches.
 * modify, removeById and complete instead throw EmptyResultDataAccessException through changed
 * when no row is affected. Completion applies only to escalations not yet completed, and
 * isCompletableId tests the same condition in advance.
 */
package jp.solnelio.model.selectionhistory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import jp.solnelio.model.selectionhistory.actor.Actor;
import jp.solnelio.model.selectionhistory.selectiondatetime.SelectionDatetime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 選考履歴のリポジトリ.
 *
 * 選考履歴は候補者ごとに一つで、候補者IDで識別します。
 */
@Repository
public class SelectionHistoryRepository {

    private static final String SELECT = "SELECT id, event_type, selection_datetime, description, actor_id,"
            + " actor_name, completed FROM selection_event";

    /**
     * id DESC breaks ties, so events with the same selection time come back with the higher id
     * first.
     */
    private static final String NEWEST_FIRST = " ORDER BY selection_datetime DESC, id DESC";

    private static final String INSERT = "INSERT INTO selection_event (candidate_id, event_type, selection_datetime,"
            + " description, actor_id, actor_name, completed, mail_request_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Shared by complete and isCompletableId so both test one condition: this id, the ESCALATION
     * type, and not yet completed.
     */
    private static final String COMPLETABLE = " WHERE id = ? AND event_type = ? AND completed = FALSE";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public SelectionHistory listByCandidateId(Integer candidateId) {
        return new SelectionHistory(
                jdbcTemplate.query(SELECT + " WHERE candidate_id = ?" + NEWEST_FIRST, this::event, candidateId));
    }

    /** 選考イベント(なければnull) */
    public SelectionEvent findById(Integer selectionEventId) {
        // query plus first gives null for a missing id, where queryForObject would throw.
        return first(jdbcTemplate.query(SELECT + " WHERE id = ?", this::event, selectionEventId));
    }

    /** 選考日時の最も新しい選考イベント(なければnull) */
    public SelectionEvent findLatestByCandidateId(Integer candidateId) {
        return first(jdbcTemplate.query(SELECT + " WHERE candidate_id = ?" + NEWEST_FIRST + " LIMIT 1",
                this::event, candidateId));
    }

    public void register(Integer candidateId, SelectionEvent event) {
        // Keeps the event's own completed flag and ignores its id, which the INSERT does not list;
        // no mail request id is stored.
        insert(candidateId, event.type(), event.contents(), event.completed(), null);
    }

    public void register(Integer candidateId, SelectionEventType type, Contents contents) {
        // Stores the event as not completed and without a mail request id.
        insert(candidateId, type, contents, false, null);
    }

    /**
     * 送信したメールのリクエストIDとともに登録します。
     *
     * @param mailRequestId イベントで送信したメールのリクエストID
     */
    public void register(Integer candidateId, SelectionEventType type, Contents contents, Integer mailRequestId) {
        insert(candidateId, type, contents, false, mailRequestId);
    }

    /** 候補者の、イベントと同じIDの選考イベントを変更します(完了状態は変えません)。 */
    public void modify(Integer candidateId, SelectionEvent event) {
        Contents contents = event.contents();
        // Because candidate_id must match as well, an event of another candidate counts as missing
        // and throws.
        changed(jdbcTemplate.update("UPDATE selection_event SET event_type = ?, selection_datetime = ?, description = ?,"
                + " actor_id = ?, actor_name = ? WHERE id = ? AND candidate_id = ?",
                event.type().name(), timestamp(contents), contents.description().value(), contents.actor().id(),
                contents.actor().name(), event.id(), candidateId), event.id());
    }

    public void removeById(Integer candidateId, Integer selectionEventId) {
        changed(jdbcTemplate.update("DELETE FROM selection_event WHERE id = ? AND candidate_id = ?",
                selectionEventId, candidateId), selectionEventId);
    }

    /** 未完了のエスカレーションを完了にします(それ以外のイベントは例外)。 */
    public void complete(Integer selectionEventId) {
        // A second call on the same event matches no row, because completed is already TRUE, so it
        // throws too.
        changed(jdbcTemplate.update("UPDATE selection_event SET completed = TRUE" + COMPLETABLE,
                selectionEventId, SelectionEventType.ESCALATION.name()), selectionEventId);
    }

    /** 未完了のエスカレーションのIDならtrue */
    public boolean isCompletableId(Integer selectionEventId) {
        Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM selection_event" + COMPLETABLE,
                Integer.class, selectionEventId, SelectionEventType.ESCALATION.name());
        // Example: an escalation not yet completed gives count 1 and true; a completed escalation
        // or an event of another type gives 0 and false.
        return count > 0;
    }

    private void insert(Integer candidateId, SelectionEventType type, Contents contents, boolean completed,
            Integer mailRequestId) {
        jdbcTemplate.update(INSERT, candidateId, type.name(), timestamp(contents), contents.description().value(),
                contents.actor().id(), contents.actor().name(), completed, mailRequestId);
    }

    private void changed(int count, Integer selectionEventId) {
        if (count == 0) {
            // The expected size of 1 states that exactly one row should have been affected.
            throw new EmptyResultDataAccessException("選考イベントがありません: " + selectionEventId, 1);
        }
    }

    private Timestamp timestamp(Contents contents) {
        // Converts the java.util.Date through its epoch milliseconds, so millisecond precision is
        // kept.
        return new Timestamp(contents.selectionDatetime().value().getTime());
    }

    private SelectionEvent event(ResultSet rs, int rowNum) throws SQLException {
        // getObject with Integer keeps a NULL actor_id as null; an unknown event_type name makes
        // valueOf throw IllegalArgumentException.
        Contents contents = new Contents(new SelectionDatetime(rs.getTimestamp("selection_datetime")),
                new Description(rs.getString("description")),
                new Actor(rs.getObject("actor_id", Integer.class), rs.getString("actor_name")));
        return new SelectionEvent(rs.getInt("id"), SelectionEventType.valueOf(rs.getString("event_type")), contents,
                rs.getBoolean("completed"));
    }

    private SelectionEvent first(List<SelectionEvent> events) {
        return events.isEmpty() ? null : events.get(0);
    }
}
