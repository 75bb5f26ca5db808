-- Run by IMServer at every start: creates what is missing and seeds empty tables.
CREATE TABLE IF NOT EXISTS users (
  user_id VARCHAR(64) PRIMARY KEY,
  user_name VARCHAR(128) NOT NULL,
  password VARCHAR(128) NOT NULL,
  dept_id VARCHAR(64),
  mobile VARCHAR(32),
  email VARCHAR(128),
  active BOOLEAN DEFAULT FALSE NOT NULL,
  head_pic BLOB
);

CREATE TABLE IF NOT EXISTS attentions (
  user_id VARCHAR(64) NOT NULL,
  member_id VARCHAR(64) NOT NULL,
  PRIMARY KEY (user_id, member_id)
);

CREATE TABLE IF NOT EXISTS messages (
  msg_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  from_id VARCHAR(64) NOT NULL,
  to_id VARCHAR(64) NOT NULL,
  message VARCHAR(4000),
  send_time BIGINT NOT NULL
);

INSERT INTO users (user_id, user_name, password, dept_id, mobile, email, active)
SELECT * FROM (VALUES
  ('alice', 'Alice Wang', 'alice123', 'dev', '13800000001', 'alice@example.com', TRUE),
  ('bob', 'Bob Li', 'bob123', 'dev', '13800000002', 'bob@example.com', TRUE),
  ('carol', 'Carol Zhang', 'carol123', 'sales', '13800000003', 'carol@example.com', FALSE),
  ('dave', 'Dave Chen', 'dave123', 'sales', '13800000004', 'dave@example.com', FALSE)
) WHERE NOT EXISTS (SELECT 1 FROM users);

-- Passwords are stored hashed (DbHandler.hash): the sample rows' and any still in plain text from before.
CREATE ALIAS IF NOT EXISTS PASSWORD_HASH FOR 'im.server.DbHandler.hash';
UPDATE users SET password = PASSWORD_HASH(password) WHERE password NOT LIKE 'pbkdf2:%';

INSERT INTO messages (from_id, to_id, message, send_time)
SELECT * FROM (VALUES
  ('alice', 'bob', 'Hi Bob', 1767261600000),
  ('bob', 'alice', 'Hi Alice', 1767261660000),
  ('alice', 'bob', 'Lunch at noon?', 1767261720000),
  ('bob', 'alice', 'Sure', 1767261780000),
  ('alice', 'bob', 'See you then', 1767261840000)
) WHERE NOT EXISTS (SELECT 1 FROM messages);
