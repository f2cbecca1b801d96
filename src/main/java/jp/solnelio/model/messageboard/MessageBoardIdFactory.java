/*
 * Creates random, URL-safe ids for message boards.
 */
package jp.solnelio.model.messageboard;

import java.security.SecureRandom;
import java.util.Base64;

import org.springframework.stereotype.Component;

/**
 * メッセージボードIDの生成.
 *
 * IDはボードのURLに入るため、推測できないランダムな値にします。
 */
@Component
public class MessageBoardIdFactory {

    private final SecureRandom random = new SecureRandom();

    public MessageBoardId create() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        // 24 bytes encode to exactly 32 Base64 URL characters, because 24 is a multiple of 3 and
        // no padding arises.
        return new MessageBoardId(Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
    }
}
