-- base: companies, sections to hire, accounts that mails go to, candidates
CREATE TABLE company (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL
);

CREATE TABLE section_to_hire (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    hiring_shop_id INT,
    sv_area_id INT
);

CREATE TABLE account (
    id INT PRIMARY KEY,
    role VARCHAR(20) NOT NULL,
    section_to_hire_id INT,
    sv_area_id INT,
    mail_address VARCHAR(200) NOT NULL
);

CREATE TABLE candidate (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    mail_address VARCHAR(200),
    mobile_mail_address VARCHAR(200),
    section_to_hire_id INT
);

-- base: mail
CREATE TABLE mail_template (
    template_key VARCHAR(100) PRIMARY KEY,
    subject VARCHAR(500) NOT NULL,
    body CLOB NOT NULL
);

CREATE TABLE mail_request (
    id INT AUTO_INCREMENT PRIMARY KEY,
    mail_address VARCHAR(200) NOT NULL,
    subject VARCHAR(500) NOT NULL,
    body CLOB NOT NULL,
    requested_at TIMESTAMP NOT NULL
);

-- base: call-center login users
CREATE TABLE call_center_login_user (
    id INT PRIMARY KEY,
    login_user_id VARCHAR(100) NOT NULL UNIQUE,
    name VARCHAR(200) NOT NULL,
    password VARCHAR(200) NOT NULL,
    mail_address VARCHAR(200),
    role_type VARCHAR(20) NOT NULL
);

CREATE TABLE login_failure_history (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT NOT NULL,
    failed_at TIMESTAMP NOT NULL
);

CREATE TABLE login_attempt (
    id INT AUTO_INCREMENT PRIMARY KEY,
    login_user_id VARCHAR(100) NOT NULL,
    forbidden_kbn VARCHAR(20),
    attempted_at TIMESTAMP NOT NULL
);

CREATE TABLE user_password_change_event (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT NOT NULL,
    event_type VARCHAR(20) NOT NULL,
    occurred_at TIMESTAMP NOT NULL
);

-- base: personal information operational log
CREATE TABLE personal_information_operational_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT NOT NULL,
    user_name VARCHAR(200) NOT NULL,
    role VARCHAR(20) NOT NULL,
    access VARCHAR(20) NOT NULL,
    operation_type VARCHAR(20) NOT NULL,
    entry_id INT,
    logged_at TIMESTAMP NOT NULL
);

-- advertisement order export requests (by message and by job scheduler)
CREATE SEQUENCE advertisement_order_export_request_seq START WITH 1;

CREATE TABLE advertisement_order_export_request (
    id INT PRIMARY KEY,
    login_user_id INT NOT NULL,
    ordered_from DATE,
    ordered_to DATE,
    requested_at TIMESTAMP NOT NULL
);

-- advertisement order results and their article files
CREATE TABLE advertisement_order_result (
    id INT AUTO_INCREMENT PRIMARY KEY,
    advertisement_order_id INT NOT NULL,
    published_on DATE,
    application_count INT
);

CREATE TABLE article_file (
    id INT AUTO_INCREMENT PRIMARY KEY,
    advertisement_order_id INT NOT NULL,
    file_name VARCHAR(200) NOT NULL
);

-- advertisementorder: media and their items, workplaces, orders with their articles, company accounts, send-mail switches
CREATE TABLE media (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL
);

CREATE TABLE advertisement_item (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    media_id INT NOT NULL
);

CREATE TABLE workplace (
    id INT PRIMARY KEY,
    name VARCHAR(200) NOT NULL,
    section_to_hire_id INT NOT NULL
);

CREATE TABLE advertisement_order (
    id INT PRIMARY KEY,
    item_id INT NOT NULL,
    publication_date DATE NOT NULL,
    order_status VARCHAR(20) NOT NULL,
    operational_note VARCHAR(2000),
    ordered_at TIMESTAMP NOT NULL,
    status_changed_by INT,
    status_changed_at TIMESTAMP
);

CREATE TABLE advertisement_order_article (
    id INT AUTO_INCREMENT PRIMARY KEY,
    advertisement_order_id INT NOT NULL,
    workplace_id INT NOT NULL
);

CREATE TABLE company_account (
    id INT PRIMARY KEY,
    account_type VARCHAR(40) NOT NULL,
    name VARCHAR(200) NOT NULL
);

CREATE TABLE send_mail_setting (
    template_key VARCHAR(100) PRIMARY KEY,
    call_center BOOLEAN NOT NULL
);

-- joboffer: job offers (of a workplace), their postings and the postings' OPEN/CLOSE events
CREATE TABLE job_offer (
    id INT PRIMARY KEY,
    workplace_id INT NOT NULL,
    title VARCHAR(200) NOT NULL,
    hourly_wage INT,
    updated_at TIMESTAMP NOT NULL
);

CREATE TABLE posting (
    id INT AUTO_INCREMENT PRIMARY KEY,
    job_offer_id INT NOT NULL UNIQUE
);

CREATE TABLE posting_event (
    id INT AUTO_INCREMENT PRIMARY KEY,
    posting_id INT NOT NULL,
    event_type VARCHAR(10) NOT NULL,
    occurred_at TIMESTAMP NOT NULL
);
