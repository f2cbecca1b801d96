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
