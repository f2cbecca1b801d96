/*
 * Immutable snapshot of one board, as assembled by MessageBoardRepository.messageBoard: its
 * candidate, shortened URL, state, notification method and messages. Messages can be looked up by
 * id. State changes go through the repository, not through this object.
 */
package jp.solnelio.model.messageboard;

import java.util.List;

import jp.solnelio.model.messageboard.candidate.Candidate;
import jp.solnelio.model.messageboard.message.Message;
import jp.solnelio.model.messageboard.message.MessageId;
import jp.solnelio.model.messageboard.shortenedurl.ShortenedUrl;

/**
 * メッセージボード.
 *
 * 求職者ひとりとのやり取りの場で、短縮URLのページで求職者に公開されます。
 */
public class MessageBoard {

    private final MessageBoardId id;
    private final Candidate candidate;
    private final ShortenedUrl shortenedUrl;
    private final MessageBoardState state;
    private final NotificationMethodType notificationMethodType;
    private final List<Message> messages;

    public MessageBoard(MessageBoardId id, Candidate candidate, ShortenedUrl shortenedUrl, MessageBoardState state,
            NotificationMethodType notificationMethodType, List<Message> messages) {
        this.id = id;
        this.candidate = candidate;
        this.shortenedUrl = shortenedUrl;
        this.state = state;
        this.notificationMethodType = notificationMethodType;
        // Copies the list so later changes to the caller's list do not reach the board.
        // List.copyOf also rejects null elements.
        this.messages = List.copyOf(messages);
    }

    public MessageBoardId id() {
        return id;
    }

    public Candidate candidate() {
        return candidate;
    }

    public ShortenedUrl shortenedUrl() {
        return shortenedUrl;
    }

    public MessageBoardState state() {
        return state;
    }

    public NotificationMethodType notificationMethodType() {
        return notificationMethodType;
    }

    /** IDのメッセージ(ないときnull) */
    public Message message(MessageId messageId) {
        // Linear scan using MessageId.equals, which compares the wrapped numbers. With duplicate
        // ids the first in list order wins; the repository sorts that list by id.
        return messages.stream().filter(m -> m.id().equals(messageId)).findFirst().orElse(null);
    }
}
