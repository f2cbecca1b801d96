/*
 * Reads and writes message boards, their messages and the candidate of each board with
 * JdbcTemplate. Settings and enabled notification methods are read for the company that
 * RequestCompanyHolder.companyId() returns at call time. init inserts a board as CREATED with MAIL
 * notification, and release and close move its state. messageBoard assembles a board from its
 * messages and its candidate, and read_at drives each message's read flag.
 */
package jp.solnelio.model.messageboard;

import java.util.List;

import jp.solnelio.model.base.database.RequestCompanyHolder;
import jp.solnelio.model.messageboard.candidate.Candidate;
import jp.solnelio.model.messageboard.candidate.CandidateId;
import jp.solnelio.model.messageboard.message.Message;
import jp.solnelio.model.messageboard.message.MessageId;
import jp.solnelio.model.messageboard.message.RecruiterMessage;
import jp.solnelio.model.messageboard.message.SenderType;
import jp.solnelio.model.messageboard.message.SystemMessage;
import jp.solnelio.model.messageboard.settings.MessageBoardSettings;
import jp.solnelio.model.messageboard.shortenedurl.ShortenedUrl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * メッセージボードのリポジトリ.
 *
 * 設定と有効な通知方法は、リクエスト中の企業のものを読みます。
 */
@Repository
public class MessageBoardRepository {

    /**
     * Shared by both post overloads. The caller binds the board id, sender type, sender name and
     * body; the database stamps posted_at.
     */
    private static final String POST = "INSERT INTO message_board_message"
            + " (message_board_id, sender_type, sender_name, body, posted_at) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * One settings row per company is expected. queryForObject throws when none exists instead of
     * falling back to defaults.
     */
    public MessageBoardSettings settings() {
        return jdbcTemplate.queryForObject("SELECT use_message_board, auto_create_message_board"
                + " FROM message_board_settings WHERE company_id = ?",
                (rs, i) -> new MessageBoardSettings(rs.getBoolean(1), rs.getBoolean(2)), RequestCompanyHolder.companyId());
    }

    /** 企業としてメッセージボードを使うか */
    public boolean useMessageBoard() {
        // Runs the settings query on every call.
        return settings().useMessageBoard();
    }

    /**
     * Every stored name must match a NotificationMethodType constant, or valueOf throws
     * IllegalArgumentException. A company with no rows gets an empty list, which enables no
     * method.
     */
    public NotificationMethodTypeList enabledNotificationMethodTypeList() {
        return new NotificationMethodTypeList(jdbcTemplate.query("SELECT notification_method_type"
                + " FROM message_board_notification_method WHERE company_id = ?",
                (rs, i) -> NotificationMethodType.valueOf(rs.getString(1)), RequestCompanyHolder.companyId()));
    }

    /** 作成したボードを保存します(未公開、通知はメール)。 */
    public void init(MessageBoardId messageBoardId, CandidateId candidateId, ShortenedUrl shortenedUrl) {
        // Enums are stored by name. The board starts unreleased and notifies by mail until
        // changeNotificationMethod is called.
        jdbcTemplate.update("INSERT INTO message_board (id, candidate_id, shortened_url, state, notification_method_type)"
                + " VALUES (?, ?, ?, ?, ?)", messageBoardId.value(), candidateId.value(), shortenedUrl.value(),
                MessageBoardState.CREATED.name(), NotificationMethodType.MAIL.name());
    }

    /** 求職者のボードのID(ないときnull) */
    public MessageBoardId messageBoardId(CandidateId candidateId) {
        List<MessageBoardId> ids = jdbcTemplate.query("SELECT id FROM message_board WHERE candidate_id = ?",
                (rs, i) -> new MessageBoardId(rs.getString(1)), candidateId.value());
        // If several rows match, the first row the database returns is used.
        return ids.isEmpty() ? null : ids.get(0);
    }

    public Integer candidateId(MessageBoardId messageBoardId) {
        // Throws when no board has the id, whereas messageBoardId and messageBoard return null.
        return jdbcTemplate.queryForObject("SELECT candidate_id FROM message_board WHERE id = ?", Integer.class,
                messageBoardId.value());
    }

    /** ボード(ないときnull) */
    public MessageBoard messageBoard(MessageBoardId messageBoardId) {
        // Messages are loaded first, ordered by id, and shared with the board row below. A message
        // counts as read when read_at is set. This query runs even when the board does not exist.
        List<Message> messages = jdbcTemplate.query("SELECT id, sender_type, read_at FROM message_board_message"
                + " WHERE message_board_id = ? ORDER BY id",
                (rs, i) -> new Message(new MessageId(rs.getInt("id")), SenderType.valueOf(rs.getString("sender_type")),
                        rs.getTimestamp("read_at") != null), messageBoardId.value());
        // Each board row triggers a further candidate query. The board id comes from the argument,
        // not from the row.
        List<MessageBoard> boards = jdbcTemplate.query("SELECT candidate_id, shortened_url, state, notification_method_type"
                + " FROM message_board WHERE id = ?",
                (rs, i) -> new MessageBoard(messageBoardId, candidate(new CandidateId(rs.getInt("candidate_id"))),
                        new ShortenedUrl(rs.getString("shortened_url")), MessageBoardState.valueOf(rs.getString("state")),
                        NotificationMethodType.valueOf(rs.getString("notification_method_type")), messages),
                messageBoardId.value());
        return boards.isEmpty() ? null : boards.get(0);
    }

    /** ボードの相手となる求職者 */
    public Candidate candidate(CandidateId candidateId) {
        // Throws when the candidate row is missing. Contact fields may be null, and Candidate uses
        // that to decide reachability.
        return jdbcTemplate.queryForObject("SELECT name, mail_address, mobile_mail_address, mobile_phone_number, line_id"
                + " FROM candidate WHERE id = ?",
                (rs, i) -> new Candidate(candidateId, rs.getString("name"), rs.getString("mail_address"),
                        rs.getString("mobile_mail_address"), rs.getString("mobile_phone_number"), rs.getString("line_id")),
                candidateId.value());
    }

    public void post(RecruiterMessage message) {
        jdbcTemplate.update(POST, message.messageBoardId().value(), SenderType.RECRUITER.name(),
                message.recruiterName().value(), message.body().value());
    }

    public void post(SystemMessage message) {
        // System posts have no sender name, so null is bound.
        jdbcTemplate.update(POST, message.messageBoardId().value(), SenderType.SYSTEM.name(), null,
                message.body().value());
    }

    public void release(MessageBoardId messageBoardId) {
        changeState(messageBoardId, MessageBoardState.RELEASED);
    }

    public void close(MessageBoardId messageBoardId) {
        changeState(messageBoardId, MessageBoardState.CLOSED);
    }

    /** 求職者からの未読メッセージを既読にします。 */
    public void read(MessageBoardId messageBoardId) {
        // Touches only unread candidate messages, so existing read_at values and recruiter or
        // system messages stay as they are.
        jdbcTemplate.update("UPDATE message_board_message SET read_at = CURRENT_TIMESTAMP"
                + " WHERE message_board_id = ? AND sender_type = ? AND read_at IS NULL",
                messageBoardId.value(), SenderType.CANDIDATE.name());
    }

    public void unread(MessageBoardId messageBoardId, MessageId messageId) {
        // Clears the read mark of one message. The board id condition keeps a message from another
        // board from changing.
        jdbcTemplate.update("UPDATE message_board_message SET read_at = NULL WHERE message_board_id = ? AND id = ?",
                messageBoardId.value(), messageId.value());
    }

    public void changeNotificationMethod(MessageBoardId messageBoardId, NotificationMethodType notificationMethodType) {
        jdbcTemplate.update("UPDATE message_board SET notification_method_type = ? WHERE id = ?",
                notificationMethodType.name(), messageBoardId.value());
    }

    private void changeState(MessageBoardId messageBoardId, MessageBoardState state) {
        // The row is matched only by board id, and the state is overwritten by its enum name.
        jdbcTemplate.update("UPDATE message_board SET state = ? WHERE id = ?", state.name(), messageBoardId.value());
    }
}
