-- base
INSERT INTO company (id, name) VALUES (1, 'ソルネリオ株式会社');

-- section 10 hires for itself; section 11 hires through section 10; 12 lies in another SV area
INSERT INTO section_to_hire (id, name, hiring_shop_id, sv_area_id) VALUES
    (10, '渋谷店', 10, 1),
    (11, '新宿店', 10, 1),
    (12, '横浜店', 12, 2);

INSERT INTO account (id, role, section_to_hire_id, sv_area_id, mail_address) VALUES
    (1, 'HR', NULL, NULL, 'hr@solnelio.example'),
    (2, 'MEDIA_CENTER', NULL, NULL, 'media-center@solnelio.example'),
    (3, 'SHOP', 10, NULL, 'shibuya@solnelio.example'),
    (4, 'SHOP', 11, NULL, 'shinjuku@solnelio.example'),
    (5, 'SHOP', 12, NULL, 'yokohama@solnelio.example'),
    (6, 'SV', NULL, 1, 'sv-tokyo@solnelio.example'),
    (7, 'SV', NULL, 2, 'sv-kanagawa@solnelio.example');

INSERT INTO call_center_login_user (id, login_user_id, name, password, mail_address, role_type) VALUES
    (1, 'operator01', '山田 花子', 'secret01', 'operator01@solnelio.example', 'CALLCENTER');

-- selectionhistory
INSERT INTO candidate_escalation_notification_address (id, mail_address) VALUES
    (100, 'escalation@solnelio.example'),
    (101, 'hr-manager@solnelio.example');

INSERT INTO mail_template (template_key, subject, body) VALUES
    ('selectionhistory.REGISTER_CANDIDATE_ESCALATION_NOTIFICATION',
     '【${企業名}】候補者エスカレーションが登録されました',
     '${企業名} ご担当者様' || CHAR(10) || CHAR(10) || '候補者のエスカレーションが登録されました。選考履歴をご確認ください。'),
    ('selectionhistory.MODIFY_CANDIDATE_ESCALATION_NOTIFICATION',
     '【${企業名}】候補者エスカレーションが変更されました',
     '${企業名} ご担当者様' || CHAR(10) || CHAR(10) || '候補者のエスカレーションが変更されました。選考履歴をご確認ください。'),
    ('selectionhistory.receivedmail.HEADQUARTER',
     '【本社】${選考イベント種別}のお知らせ',
     '本社ご担当者様' || CHAR(10) || CHAR(10) || '日時: ${選考日時}' || CHAR(10) || '内容: ${説明}' || CHAR(10) || '担当: ${実施者}'),
    ('selectionhistory.receivedmail.SECTION_TO_HIRE',
     '【採用担当】${選考イベント種別}のお知らせ',
     '採用担当部署ご担当者様' || CHAR(10) || CHAR(10) || '日時: ${選考日時}' || CHAR(10) || '内容: ${説明}' || CHAR(10) || '担当: ${実施者}');

-- messageboard: company 1 uses boards and creates them automatically; LINE notification is not enabled
INSERT INTO message_board_settings (company_id, use_message_board, auto_create_message_board) VALUES (1, TRUE, TRUE);
INSERT INTO message_board_notification_method (company_id, notification_method_type) VALUES (1, 'MAIL'), (1, 'SMS');
INSERT INTO web_domain (company_id, web_domain) VALUES (1, 'recruit.solnelio.example');

-- advertisementorder
INSERT INTO media (id, name) VALUES
    (500, 'ソルネリオ求人誌'),
    (501, 'ソルネリオ求人Web');

INSERT INTO advertisement_item (id, name, media_id) VALUES
    (500, '求人誌 1/4ページ', 500),
    (501, '求人誌 1/2ページ', 500),
    (502, '求人Web 2週間掲載', 501);

-- workplaces 500 and 501 hire for section 10, 502 for section 12
INSERT INTO workplace (id, name, section_to_hire_id) VALUES
    (500, '渋谷店 ホール', 10),
    (501, '渋谷店 キッチン', 10),
    (502, '横浜店 ホール', 12);

INSERT INTO company_account (id, account_type, name) VALUES
    (500, 'ADVERTISEMENT_ORDER_CENTER', '広告発注センター');

INSERT INTO mail_template (template_key, subject, body) VALUES
    ('advertisementorder.ORDER_NOTIFICATION_FOR_SHOP', '求人広告のお申込み(掲載ID ${掲載ID})',
     '${宛先店舗名} ご担当者様

求人広告のお申込みを受け付けました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}
申込日時: ${申込日時}'),
    ('advertisementorder.ORDER_NOTIFICATION_FOR_SV', '求人広告のお申込み(掲載ID ${掲載ID})',
     'SV各位

担当店舗の求人広告のお申込みがありました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}'),
    ('advertisementorder.ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR', '【新規申込】掲載ID ${掲載ID}',
     '広告発注センター各位

求人広告の新規申込です。手配をお願いします。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}
申込日時: ${申込日時}'),
    ('advertisementorder.ORDER_NOTIFICATION_FOR_HEADQUARTER', '求人広告のお申込み(掲載ID ${掲載ID})',
     '本社人事部各位

求人広告のお申込みがありました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}'),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_SHOP', '求人広告の修正(掲載ID ${掲載ID})',
     '${宛先店舗名} ご担当者様

求人広告のお申込みが修正されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}'),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_SV', '求人広告の修正(掲載ID ${掲載ID})',
     'SV各位

担当店舗の求人広告のお申込みが修正されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}'),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR', '【申込修正】掲載ID ${掲載ID}',
     '広告発注センター各位

求人広告のお申込みが修正されました。手配内容をご確認ください。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}'),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_HEADQUARTER', '求人広告の修正(掲載ID ${掲載ID})',
     '本社人事部各位

求人広告のお申込みが修正されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}'),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_SHOP', '求人広告の取消(掲載ID ${掲載ID})',
     '${宛先店舗名} ご担当者様

求人広告の掲載が取り消されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}'),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_SV', '求人広告の取消(掲載ID ${掲載ID})',
     'SV各位

担当店舗の求人広告の掲載が取り消されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}'),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR', '【掲載取消】掲載ID ${掲載ID}',
     '広告発注センター各位

求人広告の掲載が取り消されました。手配の取消をお願いします。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}
掲載開始日: ${掲載開始日}'),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_HEADQUARTER', '求人広告の取消(掲載ID ${掲載ID})',
     '本社人事部各位

求人広告の掲載が取り消されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
勤務地: ${勤務地}');

INSERT INTO send_mail_setting (template_key, call_center) VALUES
    ('advertisementorder.ORDER_NOTIFICATION_FOR_SHOP', TRUE),
    ('advertisementorder.ORDER_NOTIFICATION_FOR_SV', TRUE),
    ('advertisementorder.ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR', TRUE),
    ('advertisementorder.ORDER_NOTIFICATION_FOR_HEADQUARTER', TRUE),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_SHOP', TRUE),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_SV', TRUE),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR', TRUE),
    ('advertisementorder.MODIFY_ORDER_NOTIFICATION_FOR_HEADQUARTER', TRUE),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_SHOP', TRUE),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_SV', TRUE),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR', TRUE),
    ('advertisementorder.CANCEL_ORDER_NOTIFICATION_FOR_HEADQUARTER', TRUE);

-- hiringprocess: selection statuses (a final status ends the selection); after an interview booking,
-- company 1 moves candidates from 応募受付 and 面接日程調整中 to 面接予約済み
INSERT INTO selection_status (id, name, final_status) VALUES
    (201, '応募受付', FALSE),
    (202, '面接日程調整中', FALSE),
    (203, '面接予約済み', FALSE),
    (204, '採用', TRUE),
    (205, '不採用', TRUE),
    (206, '辞退', TRUE);

INSERT INTO selection_status_auto_transition_setting (company_id, available_after_interview_booking) VALUES (1, TRUE);

INSERT INTO selection_status_auto_transition (from_selection_status_id, to_selection_status_id) VALUES
    (201, 203),
    (202, 203);

-- advertisement order results: publication file notices (send_mail_setting is shared with advertisementorder)
INSERT INTO mail_template (template_key, subject, body) VALUES
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_SHOP', '掲載原稿のお知らせ(掲載ID ${掲載ID})',
     '${宛先店舗名} ご担当者様

求人広告の掲載原稿が登録(更新)されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
原稿ファイル:
${原稿ファイル}'),
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_SV', '掲載原稿のお知らせ(掲載ID ${掲載ID})',
     'SV各位

担当店舗の求人広告の掲載原稿が登録(更新)されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
原稿ファイル:
${原稿ファイル}'),
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_AD_ORDER_CENETR', '【掲載原稿】掲載ID ${掲載ID}',
     '広告発注センター各位

求人広告の掲載原稿が登録(更新)されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
原稿ファイル:
${原稿ファイル}'),
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_HEADQUARTER', '掲載原稿のお知らせ(掲載ID ${掲載ID})',
     '本社人事部各位

求人広告の掲載原稿が登録(更新)されました。
媒体: ${媒体名}
アイテム: ${アイテム名}
原稿ファイル:
${原稿ファイル}');

INSERT INTO send_mail_setting (template_key, call_center) VALUES
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_SHOP', TRUE),
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_SV', TRUE),
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_AD_ORDER_CENETR', TRUE),
    ('advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_HEADQUARTER', TRUE);

-- sectiontohireschedule: interview schedule notice templates (key: NotificationMailType id), notice setting
INSERT INTO mail_template (template_key, subject, body) VALUES
    ('sectiontohireschedule.701', '【面接日程登録】${section}',
     '${宛先店舗名} ご担当者様' || CHAR(10) || CHAR(10) || '${section}に面接日程が登録されました。' || CHAR(10)
     || '日時: ${interview_schedule_start_datetime} ～ ${interview_schedule_end_datetime}'),
    ('sectiontohireschedule.702', '【面接日程変更】${section}',
     '${宛先店舗名} ご担当者様' || CHAR(10) || CHAR(10) || '${section}の面接日程が変更されました。' || CHAR(10)
     || '変更前: ${interview_schedule_start_datetime_before} ～ ${interview_schedule_end_datetime_before}' || CHAR(10)
     || '変更後: ${interview_schedule_start_datetime} ～ ${interview_schedule_end_datetime}'),
    ('sectiontohireschedule.703', '【面接日程削除】${section}',
     '${宛先店舗名} ご担当者様' || CHAR(10) || CHAR(10) || '${section}の面接日程が削除されました。' || CHAR(10)
     || '日時: ${interview_schedule_start_datetime} ～ ${interview_schedule_end_datetime}');

INSERT INTO section_to_hire_schedule_setting (id, not_send_notice_mail_entry_callcenter_user_change) VALUES (700, FALSE);

-- interviewschedule: booking mails, invitation mail and board message, interview places
INSERT INTO mail_template (template_key, subject, body) VALUES
    ('interviewschedule.ENTRY_INTERVIEW_BOOKING', '【面接予約】${店舗名} ${面接日}', '${宛先店舗名} ご担当者様

面接の予約が入りました。
店舗: ${店舗名}
日時: ${面接日} ${開始時刻}～${終了時刻}
会場: ${面接会場}
'),
    ('interviewschedule.CANCEL_INTERVIEW_BOOKING', '【面接予約取消】${店舗名} ${面接日}', '${宛先店舗名} ご担当者様

面接の予約が取り消されました。
店舗: ${店舗名}
日時: ${面接日} ${開始時刻}～${終了時刻}
会場: ${面接会場}
'),
    ('interviewschedule.INTERVIEW_BOOKING_INVITATION', ' 面接日時のご予約のお願い ', '${氏名} 様

ご応募ありがとうございます。
下記のページから、ご都合のよい面接日時をご予約ください。
${予約URL}
');

INSERT INTO message_template (template_type, body) VALUES
    ('INTERVIEW_BOOKING_INVITATION_FROM_CALLCENTER', '面接日時のご予約をお願いします。
下記のページから、ご都合のよい面接日時をご予約ください。
${予約URL}');

INSERT INTO interview_place (id, name, latitude, longitude) VALUES
    (800, '渋谷本社 会議室', 35.658034, 139.701636),
    (801, '新宿店 休憩室', NULL, NULL);
