/*
 * Answers posting permission by loading the board settings and the enabled notification methods
 * from the repository and handing the decision to the helper. When no board id is given, the
 * answer instead comes from whether a board may be auto-created for the candidate. The rules
 * themselves live in the helper; this class only gathers their inputs.
 */
package jp.solnelio.service.messageboard;

import jp.solnelio.model.messageboard.HiringProcessMessageHelper;
import jp.solnelio.model.messageboard.MessageBoard;
import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.MessageBoardRepository;
import jp.solnelio.model.messageboard.NotificationMethodTypeList;
import jp.solnelio.model.messageboard.candidate.CandidateId;
import jp.solnelio.model.messageboard.settings.MessageBoardSettings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hiringProcessMessageService")
public class HiringProcessMessageServiceImpl implements HiringProcessMessageService {

    @Autowired
    private MessageBoardRepository messageBoardRepository;

    @Autowired
    private HiringProcessMessageHelper helper;

    @Override
    public boolean availablePost(MessageBoardId messageBoardId, CandidateId candidateId) {
        // Settings and the notification list are fetched before the id check, so they are read
        // even on the fallback path, which then loads the settings again on its own.
        MessageBoardSettings settings = messageBoardRepository.settings();
        NotificationMethodTypeList enabledNotificationMethodTypeList = messageBoardRepository.enabledNotificationMethodTypeList();

        // メッセージボード未指定の場合は、メッセージボードの自動作成可否で判定する
        if (messageBoardId == null || messageBoardId.isEmpty()) {
            return availableAutoCreateMessageBoard(candidateId);
        }

        // The board is loaded by id and passed with the settings and notification types to the
        // helper.
        MessageBoard messageBoard = messageBoardRepository.messageBoard(messageBoardId);
        return helper.availablePost(messageBoard, settings, enabledNotificationMethodTypeList);
    }

    @Override
    public boolean availableAutoCreateMessageBoard(CandidateId candidateId) {
        MessageBoardSettings settings = messageBoardRepository.settings();
        return helper.availableAutoCreateMessageBoard(candidateId, settings);
    }

}
