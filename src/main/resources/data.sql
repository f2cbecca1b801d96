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
