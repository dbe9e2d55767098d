CREATE TABLE IF NOT EXISTS product_order (
    id BIGINT NOT NULL PRIMARY KEY,
    hospital_id BIGINT,
    hospital_name VARCHAR(128),
    department_id BIGINT,
    department_name VARCHAR(128),
    contract_no VARCHAR(64),
    contract_title VARCHAR(128),
    contract_begin_time DATETIME,
    contract_end_time DATETIME,
    contract_time DATETIME,
    is_del TINYINT(1) NOT NULL DEFAULT 0,
    enabled TINYINT(1) NOT NULL DEFAULT 1,
    create_user_org_code VARCHAR(64),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS product_order_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    order_id BIGINT,
    pro_id BIGINT,
    pro_name VARCHAR(128),
    pro_type INT,
    is_share TINYINT(1) NOT NULL DEFAULT 0,
    is_del TINYINT(1) NOT NULL DEFAULT 0,
    ailight_count INT NOT NULL DEFAULT 0,
    record_count INT NOT NULL DEFAULT 0,
    pro_begintime DATETIME,
    pro_endtime DATETIME,
    enabled TINYINT(1) NOT NULL DEFAULT 1,
    create_user_org_code VARCHAR(64),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS product_order_record (
    id BIGINT NOT NULL PRIMARY KEY,
    order_id BIGINT,
    pro_id BIGINT,
    pro_name VARCHAR(128),
    pro_type INT,
    is_share TINYINT(1) NOT NULL DEFAULT 0,
    is_del TINYINT(1) NOT NULL DEFAULT 0,
    ailight_count INT NOT NULL DEFAULT 0,
    record_count INT NOT NULL DEFAULT 0,
    pro_begintime DATETIME,
    pro_endtime DATETIME,
    enabled TINYINT(1) NOT NULL DEFAULT 1,
    create_user_org_code VARCHAR(64),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS sys_product (
    id BIGINT NOT NULL PRIMARY KEY,
    pro_name VARCHAR(128),
    pro_time INT,
    pro_time_unit INT,
    pro_type INT,
    pro_price DECIMAL(12, 2),
    record_count INT NOT NULL DEFAULT 0,
    ailight_count INT NOT NULL DEFAULT 0,
    is_del TINYINT(1) NOT NULL DEFAULT 0,
    enabled TINYINT(1) NOT NULL DEFAULT 1,
    create_user_org_code VARCHAR(64),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS consumption_record (
    id BIGINT NOT NULL PRIMARY KEY,
    business_code INT,
    business_id VARCHAR(64),
    consumption_count INT,
    record_type INT,
    pro_order_detail_id BIGINT,
    last_record_id BIGINT,
    is_del TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS sys_feedback (
    id BIGINT NOT NULL PRIMARY KEY,
    content VARCHAR(2000),
    enabled TINYINT(1) NOT NULL DEFAULT 1,
    is_del TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS sys_logger (
    id BIGINT NOT NULL PRIMARY KEY,
    is_del TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
);
