/*
 * Declares turning a message board id into a shortened URL for that board.
 */
package jp.solnelio.service.messageboard;

import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.shortenedurl.ShortenedUrl;

public interface ShortenedUrlApiService {
    ShortenedUrl shortenedUrl(MessageBoardId messageBoardId);
}
